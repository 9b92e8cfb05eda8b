/*
 * Wraps native Wi-Fi restriction settings: the country code, the indoor-only flag, the UseDFS600s
 * and UseDFS60s flags, and checks of which country codes are supported. Country codes go to native
 * code as ints through swigValue and come back through swigToEnum. Boolean flags pass straight
 * through. Every getter and setter works on this class's own pointer, while the parent holds the
 * upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiParameterRestrictionsProxy extends IWifiParameterProxy {
  private long swigCPtr;

  public IWifiParameterRestrictionsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterRestrictionsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterRestrictionsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean IsSupported(CountryCodeProxy value) {
    // A null value throws NullPointerException when swigValue is called, before the native check
    // runs.
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_IsSupported(swigCPtr, this, value.swigValue());
  }

  public CountryCodeVector ListSupportedCountryCode() {
    // The result is wrapped as owner of the native list, so the CountryCodeVector's own delete or
    // finalize is what releases it.
    return new CountryCodeVector(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_ListSupportedCountryCode(swigCPtr, this), true);
  }

  public CountryCodeProxy getCountryCode() {
    // The native int becomes a CountryCodeProxy constant via swigToEnum, which decides what
    // happens to an int with no matching constant.
    return CountryCodeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getCountryCode(swigCPtr, this));
  }

  public boolean getIndoorOnly() {
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getIndoorOnly(swigCPtr, this);
  }

  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getParameterType(swigCPtr, this));
  }

  public boolean getUseDFS600s() {
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getUseDFS600s(swigCPtr, this);
  }

  public boolean getUseDFS60s() {
    return WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_getUseDFS60s(swigCPtr, this);
  }

  public void setCountryCode(CountryCodeProxy value) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setCountryCode(swigCPtr, this, value.swigValue());
  }

  public void setIndoorOnly(boolean value) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setIndoorOnly(swigCPtr, this, value);
  }

  public void setUseDFS600s(boolean value) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setUseDFS600s(swigCPtr, this, value);
  }

  public void setUseDFS60s(boolean value) {
    WelvavexSsiCommonJNI.IWifiParameterRestrictionsProxy_setUseDFS60s(swigCPtr, this, value);
  }

  public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof IWifiParameterRestrictionsProxy)
          equal = (((IWifiParameterRestrictionsProxy)obj).swigCPtr == this.swigCPtr);
      return equal;
  }

  public int hashCode() {
      return (int) swigCPtr;
  }
}
