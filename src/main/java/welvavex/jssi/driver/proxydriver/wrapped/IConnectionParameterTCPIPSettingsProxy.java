/*
 * Typed view of TCP/IP settings: an IPv4 address string and a port kept on the native object,
 * reached through IConnectionParameterProxy.getTCPIPSettings. It extends the external-settings
 * wrapper, so the constructor passes up the upcast address and keeps the derived one for its own
 * calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterTCPIPSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterTCPIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterTCPIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is dropped before the parent delete runs, so an owning wrapper frees the object
   * through this type's delete entry.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterTCPIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterTCPIPSettingsProxy)
      equal = ((IConnectionParameterTCPIPSettingsProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The string is forwarded as given, with no parsing or format check in Java. For example, a host
   * name instead of dotted digits still reaches the native setter.
   */
  public void setIPV4Address(String address) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setIPV4Address(swigCPtr, this, address);
  }

  /**
   * The port goes over unchanged, with no bound check here.
   */
  public void setTCPIPPort(int port) {
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(swigCPtr, this, port);
  }

}
