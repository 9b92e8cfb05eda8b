package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiAuthenticationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiAuthenticationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiAuthenticationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiAuthenticationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only if owned, then zeroes the address, so a repeated call, including
   * one from finalize, does no native work before the superclass is released.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiAuthenticationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String getAuthenticationPin() {
    return WelvavexSsiCommonJNI.ISsiAuthenticationProxy_getAuthenticationPin(swigCPtr, this);
  }

  public String getAuthenticationPuk() {
    return WelvavexSsiCommonJNI.ISsiAuthenticationProxy_getAuthenticationPuk(swigCPtr, this);
  }

  public void setAuthenticationPin(String authenticationPin) {
    WelvavexSsiCommonJNI.ISsiAuthenticationProxy_setAuthenticationPin(swigCPtr, this, authenticationPin);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiAuthenticationProxy)
      equal = (((ISsiAuthenticationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiAuthenticationProxy getAuthentication (ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiCommonJNI.ISsiAuthenticationProxy_getAuthentication(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    // A zero address means the interface object offers no authentication view, so the caller gets
    // null instead of a wrapper.
    if (cPtr == 0) {
      return null;
    }
    // false: the returned wrapper never frees the native object, which stays owned elsewhere.
    return new ISsiAuthenticationProxy(cPtr, false);
  }
}
