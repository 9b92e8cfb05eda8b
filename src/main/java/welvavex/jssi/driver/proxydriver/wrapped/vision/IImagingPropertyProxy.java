/*
 * Base wrapper for native imaging properties. It holds a native pointer and an ownership flag,
 * reads the property type and clones the native object. Its static accessors take any property
 * wrapper and pass its pointer to the matching native call. They wrap a non-zero result in the
 * matching subtype wrapper without ownership and return null otherwise. Subclasses call this
 * constructor with an upcast pointer and share the swigCMemOwn flag, which they clear in their own
 * delete before calling this delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagingPropertyProxy {
  /**
   * True when this wrapper is responsible for freeing the native object; delete sets it to false
   * before freeing.
   */
  protected boolean swigCMemOwn;
  /**
   * For subclasses this holds the upcast pointer passed by their constructors, kept separate from
   * their own pointer field.
   */
  private long swigCPtr;

  public IImagingPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagingPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, so an owned native object is
   * freed even without an explicit delete call.
   */
  public void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: after the first call the pointer is zero, so later calls from
   * finalize or from subclasses do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagingPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The copy is wrapped with ownership, so its delete or finalize frees it. It is typed as the
   * base wrapper, so subtype getters need one of the static accessors below, for example
   * getImagePropertySlopeDistance(copy). A zero result gives null.
   */
  public IImagingPropertyProxy clone() {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new IImagingPropertyProxy(cPtr, true);
  }

  /**
   * The native code comes back as an int and swigToEnum maps it to the enum constant; subclasses
   * such as the slope-distance wrapper override this.
   */
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagingPropertyType(swigCPtr, this));
  }

  /**
   * A null property is sent as pointer 0. The wrapper returned does not own the native object, so
   * deleting it only zeroes its pointer and leaves the property intact.
   */
  public static IImagePropertyCameraSpecsProxy getImagePropertyCameraSpecs(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyCameraSpecs(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyCameraSpecsProxy(cPtr, false);
  }

  public static IImagePropertyWhiteBalanceProxy getImagePropertyWhiteBalance(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyWhiteBalance(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyWhiteBalanceProxy(cPtr, false);
  }

  public static IImagePropertyIntrinsicProxy getImagePropertyIntrinsic(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyIntrinsic(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyIntrinsicProxy(cPtr, false);
  }

  public static IImagePropertyIntrinsicDistortionProxy getImagePropertyIntrinsicDistortion(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyIntrinsicDistortion(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyIntrinsicDistortionProxy(cPtr, false);
  }

  public static IImagePropertyIntrinsicImageProxy getImagePropertyIntrinsicImage(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyIntrinsicImage(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyIntrinsicImageProxy(cPtr, false);
  }

  public static IImagePropertyExtrinsicCameraRelativeToTelescopeProxy getImagePropertyExtrinsicCameraRelativeToTelescope(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyExtrinsicCameraRelativeToTelescope(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(cPtr, false);
  }

  public static IImagePropertyExtrinsicEdmRelativeToTelescopeProxy getImagePropertyExtrinsicEdmRelativeToTelescope(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyExtrinsicEdmRelativeToTelescope(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyExtrinsicEdmRelativeToTelescopeProxy(cPtr, false);
  }

  public static IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy getImagePropertyExtrinsicTelescopeRelativeToInstrument(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyExtrinsicTelescopeRelativeToInstrument(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(cPtr, false);
  }

  public static IImagePropertySlopeDistanceProxy getImagePropertySlopeDistance(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertySlopeDistance(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertySlopeDistanceProxy(cPtr, false);
  }

  public static IImagePropertyFlipProxy getImagePropertyFlip(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyFlip(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyFlipProxy(cPtr, false);
  }

  public static IImagePropertyDigitalZoomStepProxy getImagePropertyDigitalZoomStep(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyDigitalZoomStep(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyDigitalZoomStepProxy(cPtr, false);
  }

  public static IImagePropertyOpticalZoomStepProxy getImagePropertyOpticalZoomStep(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyOpticalZoomStep(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyOpticalZoomStepProxy(cPtr, false);
  }

  /**
   * Like the other accessors, each call builds a new non-owning wrapper; two results for the same
   * native object compare equal because equals checks only the pointer.
   */
  public static IImagePropertyJpegSettingsProxy getImagePropertyJpegSettings(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getImagePropertyJpegSettings(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IImagePropertyJpegSettingsProxy(cPtr, false);
  }

  public static ICameraImagePropertyCameraIdProxy getCameraImagePropertyCameraId(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getCameraImagePropertyCameraId(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new ICameraImagePropertyCameraIdProxy(cPtr, false);
  }

  public static ICameraImagePropertyOrientationProxy getCameraImagePropertyOrientation(IImagingPropertyProxy property) {
    long cPtr = WelvavexSsiVisionJNI.IImagingPropertyProxy_getCameraImagePropertyOrientation(IImagingPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new ICameraImagePropertyOrientationProxy(cPtr, false);
  }

  /**
   * Any subclass instance passes the instanceof test, so a base wrapper and a subclass wrapper are
   * equal when their base pointers match.
   */
  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IImagingPropertyProxy))
      return false;

    // then compare the native pointers
    IImagingPropertyProxy ref = (IImagingPropertyProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  /**
   * Truncates the 64-bit pointer to its low 32 bits, so 0x7f0000001000 gives 0x1000 (4096); equal
   * wrappers always get equal hashes.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
}
