/*
 * Manages only the native pointer for this level: construction passes the upcast pointer to
 * IRadioConfigurationWelvavexProxy, and delete clears this level before calling super.delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Handle for the TrimMark2 radio configuration. It adds nothing beyond the Welvavex configuration
 * base.
 */
public class IRadioConfigurationTrimMark2Proxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimMark2Proxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimMark2Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimMark2Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // The zero check makes repeated delete calls harmless, because a second call finds a zero
    // pointer here and goes straight to super.delete().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimMark2Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationTrimMark2Proxy) &&
      ((IRadioConfigurationTrimMark2Proxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
