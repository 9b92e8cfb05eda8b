/*
 * Base Java wrapper for a native camera feature, holding its native address and an ownership flag
 * that subclasses share through swigCMemOwn. Static helpers take a generic feature and ask the
 * native side for its focus, image, panorama or video view, returning a typed wrapper or null.
 * Instance methods read the feature type, check and list supported capture parameter types, and
 * create capture parameters. Subclasses keep their own address and call delete here last.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Shared with subclasses: true means delete must free the native object, and it is cleared
   * before the free so the free happens at most once.
   */
  protected boolean swigCMemOwn;

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ICameraFeatureFocusProxy getCameraFeatureFocus(ICameraFeatureProxy cameraFeature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeatureFocus(ICameraFeatureProxy.getCPtr(cameraFeature), cameraFeature);
    // Views are built with ownership false, so deleting them never frees native memory; a zero
    // result maps to null.
    return (cPtr == 0) ? null : new ICameraFeatureFocusProxy(cPtr, false);
  }

  public static ICameraFeatureImageProxy getCameraFeatureImage(ICameraFeatureProxy cameraFeature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeatureImage(ICameraFeatureProxy.getCPtr(cameraFeature), cameraFeature);
    return (cPtr == 0) ? null : new ICameraFeatureImageProxy(cPtr, false);
  }

  public static ICameraFeaturePanoramaProxy getCameraFeaturePanorama(ICameraFeatureProxy cameraFeature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeaturePanorama(ICameraFeatureProxy.getCPtr(cameraFeature), cameraFeature);
    return (cPtr == 0) ? null : new ICameraFeaturePanoramaProxy(cPtr, false);
  }

  public static ICameraFeatureVideoProxy getCameraFeatureVideo(ICameraFeatureProxy cameraFeature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCameraFeatureVideo(ICameraFeatureProxy.getCPtr(cameraFeature), cameraFeature);
    return (cPtr == 0) ? null : new ICameraFeatureVideoProxy(cPtr, false);
  }

  public ICaptureParameterProxy createCaptureParameter(CaptureParameterTypeProxy type) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_createCaptureParameter(swigCPtr, this, type.swigValue());
    // Unlike the views above, a created parameter is owned (true), so its delete releases native
    // memory.
    return (cPtr == 0) ? null : new ICaptureParameterProxy(cPtr, true);
  }

  public CameraFeatureTypeProxy getFeatureType() {
    return CameraFeatureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureProxy_getFeatureType(swigCPtr, this));
  }

  public boolean isSupported(CaptureParameterTypeProxy type) {
    return WelvavexSsiVisionJNI.ICameraFeatureProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public CaptureParameterTypeVector listSupportedCaptureParameterTypes() {
    // The vector is wrapped with ownership true and without the zero-to-null check that the other
    // methods apply.
    return new CaptureParameterTypeVector(WelvavexSsiVisionJNI.ICameraFeatureProxy_listSupportedCaptureParameterTypes(swigCPtr, this), true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraFeatureProxy)
      equal = ((ICameraFeatureProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
