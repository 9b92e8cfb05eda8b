/*
 * Java handle for a native camera, used to look up its features and imaging properties by enum
 * type and to read its camera information. Callers can test with hasFeature or hasProperty before
 * calling getFeature or getProperty, which return null when the native side yields a zero address.
 * Returned feature and property wrappers are built without ownership, so deleting them frees
 * nothing natively.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraProxy {
  private long swigCPtr;

  public ICameraProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected boolean swigCMemOwn;

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ICameraFeatureProxy getFeature(CameraFeatureTypeProxy type) {
    long cPtr = WelvavexSsiVisionJNI.ICameraProxy_getFeature(swigCPtr, this, type.swigValue());
    // A generic ICameraFeatureProxy is returned; ICameraFeatureProxy.getCameraFeatureImage and its
    // sibling helpers turn it into a typed feature.
    return (cPtr == 0) ? null : new ICameraFeatureProxy(cPtr, false);
  }

  public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy type) {
    long cPtr = WelvavexSsiVisionJNI.ICameraProxy_getProperty(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IImagingPropertyProxy(cPtr, false);
  }

  public boolean hasFeature(CameraFeatureTypeProxy type) {
    return WelvavexSsiVisionJNI.ICameraProxy_hasFeature(swigCPtr, this, type.swigValue());
  }

  public boolean hasProperty(ImagingPropertyTypeProxy type) {
    return WelvavexSsiVisionJNI.ICameraProxy_hasProperty(swigCPtr, this, type.swigValue());
  }

  public CameraInformationProxy getCameraInfo() {
    // swigToEnum maps the native int to a CameraInformationProxy constant.
    return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraProxy_getCameraInfo(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraProxy)
      equal = ((ICameraProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
