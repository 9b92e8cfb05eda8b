/*
 * Stores a PIN string as a connection parameter and reports its own parameter type. It keeps its
 * own native address beside the base's converted one, and freeing follows the same chained delete
 * as the other parameter types.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterPinProxy extends IConnectionParameterProxy {
  /**
   * Address as this derived type, distinct from the base address.
   */
  private long swigCPtr;

  public IConnectionParameterPinProxy(long cPtr, boolean cMemoryOwn) {
    // Native code converts the address for IConnectionParameterProxy, and both levels share one
    // ownership flag.
    super(WelvavexSsiCommonJNI.IConnectionParameterPinProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterPinProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterPinProxy(swigCPtr);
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
    if (anObject instanceof IConnectionParameterPinProxy) {
      IConnectionParameterPinProxy anIConnectionParameterPinProxy = (IConnectionParameterPinProxy)anObject;
      return (anIConnectionParameterPinProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterPinProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getPin() {
    // The string comes back from native code each time; no copy is kept in this wrapper.
    return WelvavexSsiCommonJNI.IConnectionParameterPinProxy_getPin(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setPin(String pin) {
    // The PIN string goes to native code as given.
    WelvavexSsiCommonJNI.IConnectionParameterPinProxy_setPin(swigCPtr, this, pin);
  }

}
