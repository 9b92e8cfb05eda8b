/*
 * Wraps a native video-quality parameter and reads or writes the quality as a double. It extends
 * ICaptureParameterProxy, which stores the address returned by the native upcast. This class keeps
 * the original address for its own calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoQualityProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoQualityProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoQualityProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoQualityProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When owning, frees this class's native object after clearing the shared flag.
   * ICaptureParameterProxy.delete then finds the flag false, skips its own native delete, and only
   * zeroes the base address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoQualityProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterVideoQualityProxy) {
      return ((ICaptureParameterVideoQualityProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  public double getVideoQuality() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoQualityProxy_getVideoQuality(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The double goes directly to the native setter; no range is enforced here.
   */
  public void setVideoQuality(double quality) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoQualityProxy_setVideoQuality(swigCPtr, this, quality);
  }
}
