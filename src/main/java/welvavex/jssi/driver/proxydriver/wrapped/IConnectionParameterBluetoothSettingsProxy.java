/*
 * Adds a settable address to the external connection settings and reports its own connection
 * parameter type. It sits two levels above IConnectionParameterProxy, so each level keeps its own
 * native address. delete walks up the chain from here through the external settings class to the
 * base.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterBluetoothSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  /**
   * Address as this derived type; each ancestor class holds its own converted address.
   */
  private long swigCPtr;

  public IConnectionParameterBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // Native code converts the address to the external settings type before passing it upward, and
    // the ownership flag is shared along the chain.
    super(WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterBluetoothSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterBluetoothSettingsProxy(swigCPtr);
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
    if (anObject instanceof IConnectionParameterBluetoothSettingsProxy) {
      IConnectionParameterBluetoothSettingsProxy anIConnectionParameterBluetoothSettingsProxy = (IConnectionParameterBluetoothSettingsProxy)anObject;
      return (anIConnectionParameterBluetoothSettingsProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getAddress() {
    return WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_getAddress(swigCPtr, this);
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setAddress(String address) {
    // The address string goes to native code as given.
    WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_setAddress(swigCPtr, this, address);
  }

}
