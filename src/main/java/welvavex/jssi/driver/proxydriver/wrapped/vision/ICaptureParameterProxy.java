/*
 * Wraps a native capture-parameter object in a Java handle that holds its native address and a
 * flag saying whether this handle must free it. The static accessors hand the handle's address to
 * the native library and return a different parameter proxy over whatever address comes back. Each
 * returned proxy is non-owning, and a 0 result becomes null. The native object is freed only
 * through delete, which finalize also calls, and an owning handle frees it at most once. Equality
 * and hashing both follow the native address, so separate handles to one native object compare
 * equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterProxy {
  /**
   * True when this handle must free the native object. It is protected so that subclasses can
   * clear it before calling up to this class's delete, and delete clears it before freeing.
   */
  protected boolean swigCMemOwn;
  /**
   * Native address of the wrapped object; 0 means none, either never set or already released by
   * delete.
   */
  private long     swigCPtr;

  /**
   * Adopts an existing native address. Pass true for cMemoryOwn only when this handle should free
   * the object, because delete frees memory only when the flag is set.
   */
  public ICaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Address lookup that tolerates null, used when handing a proxy to native calls: a null proxy
   * becomes address 0.
   */
  public static long getCPtr(ICaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Sends both the address and the proxy itself to the native call. A 0 result yields null.
   * Otherwise the brightness proxy is built with false for ownership, so its delete only zeroes
   * its own address and leaves the native object alone.
   */
  public static ICaptureParameterBrightnessProxy getCaptureParameterBrightness(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterBrightness(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterBrightnessProxy(cPtr, false);
  }

  public static ICaptureParameterBrightnessReferenceWindowProxy
      getCaptureParameterBrightnessReferenceWindow(ICaptureParameterProxy cParam) {
    long cPtr =
        WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterBrightnessReferenceWindow(
            getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterBrightnessReferenceWindowProxy(cPtr, false);
  }

  public static ICaptureParameterDynamicRangeProxy getCaptureParameterDynamicRange(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterDynamicRange(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterDynamicRangeProxy(cPtr, false);
  }

  public static ICaptureParameterFrameProxy getCaptureParameterFrame(ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterFrame(getCPtr(cParam),
        cParam);
    return (cPtr == 0) ? null : new ICaptureParameterFrameProxy(cPtr, false);
  }

  public static ICaptureParameterFrameRateMaximumProxy getCaptureParameterFrameRateMaximum(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterFrameRateMaximum(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterFrameRateMaximumProxy(cPtr, false);
  }

  public static ICaptureParameterImageFormatProxy getCaptureParameterImageFormat(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterImageFormat(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterImageFormatProxy(cPtr, false);
  }

  public static ICaptureParameterImageResolutionProxy getCaptureParameterImageResolution(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterImageResolution(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterImageResolutionProxy(cPtr, false);
  }

  public static ICaptureParameterOpticalZoomProxy getCaptureParameterOpticalZoom(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterOpticalZoom(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterOpticalZoomProxy(cPtr, false);
  }

  public static ICaptureParameterPanoramaExposureModeProxy getCaptureParameterPanoramaExposureMode(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterPanoramaExposureMode(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterPanoramaExposureModeProxy(cPtr, false);
  }

  public static ICaptureParameterPanoramaOverlapProxy getCaptureParameterPanoramaOverlap(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterPanoramaOverlap(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterPanoramaOverlapProxy(cPtr, false);
  }

  public static ICaptureParameterPanoramaResolutionProxy getCaptureParameterPanoramaResolution(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterPanoramaResolution(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterPanoramaResolutionProxy(cPtr, false);
  }

  public static ICaptureParameterSharpnessProxy getCaptureParameterSharpness(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterSharpness(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterSharpnessProxy(cPtr, false);
  }

  public static ICaptureParameterVideoDigitalZoomProxy getCaptureParameterVideoDigitalZoom(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoDigitalZoom(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterVideoDigitalZoomProxy(cPtr, false);
  }

  /**
   * The video-quality proxy's constructor passes cPtr through the native upcast before storing it
   * in this base class. The view still does not own the memory.
   */
  public static ICaptureParameterVideoQualityProxy getCaptureParameterVideoQuality(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoQuality(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterVideoQualityProxy(cPtr, false);
  }

  /**
   * Returns a subclass of IVideoCaptureParameterProxy rather than of this class, again non-owning
   * and null on a 0 result.
   */
  public static ICaptureParameterVideoResolutionProxy getCaptureParameterVideoResolution(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterVideoResolution(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterVideoResolutionProxy(cPtr, false);
  }

  public static ICaptureParameterWhiteBalanceProxy getCaptureParameterWhiteBalance(
      ICaptureParameterProxy cParam) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_getCaptureParameterWhiteBalance(
        getCPtr(cParam), cParam);
    return (cPtr == 0) ? null : new ICaptureParameterWhiteBalanceProxy(cPtr, false);
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both reach the native delete.
   * For example, an owning handle called twice frees on the first call and then finds swigCPtr 0
   * and does nothing. A non-owning handle only zeroes its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so if that call throws, a later delete skips
        // the free even though the address is still set.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Compares native addresses, not Java instances or ownership, so an owning proxy and a
   * non-owning proxy over one object are equal.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterProxy) {
      return ((ICaptureParameterProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  /**
   * Frees native memory at collection if delete was never called. After an explicit delete it does
   * nothing, because the address is already 0.
   */
  public void finalize() {
    delete();
  }

  /**
   * The native side reports the parameter kind as an int, and swigToEnum maps that int onto the
   * enum.
   */
  public CaptureParameterTypeProxy getType() {
    return CaptureParameterTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterProxy_getType(
        swigCPtr, this));
  }

  /**
   * Keeps only the low 32 bits of the address; for example, 0x100000010 hashes to 16. Equal
   * addresses always give equal hashes, which matches equals.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
}
