/*
 * Wraps a native Wi-Fi SSID parameter, reading and writing the SSID string through JNI and
 * reporting its parameter type. Its delete calls the native delete only when this wrapper owns the
 * object. It then leaves ownership cleared, so the IWifiParameterProxy delete it calls next just
 * zeroes the parent pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiParameterSSIDProxy extends IWifiParameterProxy {
  private long swigCPtr;

  public IWifiParameterSSIDProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterSSIDProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterSSIDProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_getParameterType(swigCPtr, this));
  }

  public String getSSID() {
    return WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_getSSID(swigCPtr, this);
  }

  public void setSSID(String value) {
    // The string goes to the native setter as is; the Java side does no length or null check.
    WelvavexSsiCommonJNI.IWifiParameterSSIDProxy_setSSID(swigCPtr, this, value);
  }

  public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof IWifiParameterSSIDProxy)
          equal = (((IWifiParameterSSIDProxy)obj).swigCPtr == this.swigCPtr);
      return equal;
  }

  public int hashCode() {
      return (int) swigCPtr;
  }
}
