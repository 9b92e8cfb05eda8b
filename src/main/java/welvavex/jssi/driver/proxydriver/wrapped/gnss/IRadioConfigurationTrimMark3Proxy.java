/*
 * Wraps a native TrimMark3 configuration through IRadioConfigurationWelvavexProxy, adding only
 * pointer handling, ordered release and identity-based equals and hashCode.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Handle for the TrimMark3 radio configuration. It adds nothing beyond the Welvavex configuration
 * base.
 */
public class IRadioConfigurationTrimMark3Proxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimMark3Proxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimMark3Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimMark3Proxy obj) {
    // Returns 0 for null, so a null wrapper can be passed to native calls as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimMark3Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    // delete is synchronized, so a finalizer run cannot interleave with an explicit delete on
    // another thread.
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationTrimMark3Proxy) &&
      ((IRadioConfigurationTrimMark3Proxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
