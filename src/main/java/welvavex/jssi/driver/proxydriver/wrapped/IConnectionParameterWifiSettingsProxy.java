/*
 * Typed view of Wi-Fi settings, reached through IConnectionParameterProxy.getWifiSettings. It
 * offers the same IPv4 address and port accessors as the TCP/IP view but calls its own native
 * entry points. The constructor gives the external-settings parent the upcast address and keeps
 * the derived one here.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterWifiSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterWifiSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterWifiSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through the Wi-Fi delete entry when owning and clears the flag first, so later delete
   * steps in the chain see no ownership.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterWifiSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Matches only other Wi-Fi views with the same derived address. A TCP/IP view is a different
   * class and never matches, even though it exposes the same fields.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IConnectionParameterWifiSettingsProxy)
      equal = ((IConnectionParameterWifiSettingsProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getConnectionParameterType(swigCPtr, this));
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setIPV4Address(String address) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setIPV4Address(swigCPtr, this, address);
  }

  /**
   * The port is forwarded unchanged, with no bound check here.
   */
  public void setTCPIPPort(int port) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setTCPIPPort(swigCPtr, this, port);
  }

}
