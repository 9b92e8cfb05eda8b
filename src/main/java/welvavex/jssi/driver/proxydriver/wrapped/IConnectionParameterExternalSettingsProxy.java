/*
 * Holds connection settings that carry a communicator, which can be set and read back. It also
 * serves as the base for the Bluetooth settings, which chain their delete through this class
 * before reaching IConnectionParameterProxy. It keeps its own converted native address alongside
 * the base's.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterExternalSettingsProxy extends IConnectionParameterProxy {
  /**
   * Address as this type; subclasses pass in an address already converted to it.
   */
  private long swigCPtr;

  public IConnectionParameterExternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterExternalSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterExternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof IConnectionParameterExternalSettingsProxy) {
      IConnectionParameterExternalSettingsProxy anIConnectionParameterExternalSettingsProxy = (IConnectionParameterExternalSettingsProxy)anObject;
      return (anIConnectionParameterExternalSettingsProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  public ICommunicatorProxy getCommunicator() {
    // Returned without ownership, so deleting the wrapper leaves the native communicator alone.
    return new ICommunicatorProxy(WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_getCommunicator(swigCPtr, this), false);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setCommunicator(ICommunicatorProxy communicator) {
    // The communicator crosses as its address, so null is sent as 0.
    WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(communicator), communicator);
  }

}
