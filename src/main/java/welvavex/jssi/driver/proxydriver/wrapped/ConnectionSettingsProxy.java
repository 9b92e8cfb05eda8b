/*
 * Wraps a native connection-settings object that it holds by address, and sends every query to
 * WelvavexSsiCommonJNI with that address and the wrapper itself. The public constructors create a
 * native object and own it, while the raw constructor takes an address with whatever ownership
 * flag it is given. delete frees an owned native object at most once, whether it is called
 * directly or from finalize, and leaves the address at zero. Equality and hashing follow the
 * native address, so two wrappers over one object compare equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectionSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper gives 0, so the native side gets a zero address instead of a
   * NullPointerException being thrown here.
   */
  public static long getCPtr(ConnectionSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed afterwards, so a second
   * call, such as finalize after an explicit delete, frees nothing; synchronized stops two threads
   * from both freeing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ConnectionSettingsProxy(ConnectionTypeProxy connType) {
    this(WelvavexSsiCommonJNI.new_ConnectionSettingsProxy__SWIG_0(connType.swigValue()), true);
  }

  public ConnectionSettingsProxy(ConnectionTypeProxy connType, IConnectionParameterVector parameters) {
    // The vector is passed both as an address and as an object, so it stays reachable for the
    // whole native call.
    this(WelvavexSsiCommonJNI.new_ConnectionSettingsProxy__SWIG_1(connType.swigValue(), IConnectionParameterVector.getCPtr(parameters), parameters), true);
  }

  public IConnectionParameterProxy getConnectionParameter(ConnectionParameterTypeProxy connParamType) {
    // The result is wrapped as not owned, so deleting the returned wrapper never frees the
    // parameter.
    return new IConnectionParameterProxy(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionParameter(swigCPtr, this, connParamType.swigValue()), false);
  }

  public IConnectionParameterVector getConnectionParameters() {
    // The result is wrapped as owned, so the returned vector is freed by its own wrapper's delete
    // or finalize.
    return new IConnectionParameterVector(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionParameters(swigCPtr, this), true);
  }

  public ConnectionTypeProxy getConnectionType() {
    return ConnectionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionType(swigCPtr, this));
  }

  public boolean hasConnectionParameter(ConnectionParameterTypeProxy connParamType) {
    return WelvavexSsiCommonJNI.ConnectionSettingsProxy_hasConnectionParameter(swigCPtr, this, connParamType.swigValue());
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof ConnectionSettingsProxy)
            return ((ConnectionSettingsProxy)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // Only the low 32 bits of the address are kept; for example, address 0x100000010 hashes
          // to 16.
          return (int)swigCPtr;
        }

}
