/*
 * Wraps a native TrimTalk450S configuration over IRadioConfigurationWelvavexProxy. The only state
 * here is the pointer to this level, which delete zeroes once the native object is freed or given
 * up.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Handle for the TrimTalk450S radio configuration, built on the Welvavex configuration base.
 */
public class IRadioConfigurationTrimTalk450SProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimTalk450SProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimTalk450SProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimTalk450SProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimTalk450SProxy(swigCPtr);
      }
      // Zeroing happens even for borrowed objects, so later calls through this wrapper pass 0 to
      // native code instead of a stale pointer.
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationTrimTalk450SProxy) &&
      ((IRadioConfigurationTrimTalk450SProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
