/*
 * Read-only view of a captured image, fetching width, height, timestamp, format, the byte stream
 * and per-type imaging properties from the handle through WelvavexSsiVisionJNI. getIImageCapture
 * converts a generic ICaptureProxy into this type. Property lookups send the enum's numeric value
 * across.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureProxy extends ICaptureProxy {
  private long swigCPtr;

  public IImageCaptureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImageCaptureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageCaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IImageCaptureProxy getIImageCapture(ICaptureProxy iCapture) {
    // A null capture is sent as handle 0. A zero result yields null, and a non-zero one yields a
    // non-owning proxy that never releases the image.
    long cPtr = WelvavexSsiVisionJNI.IImageCaptureProxy_getIImageCapture(ICaptureProxy.getCPtr(iCapture), iCapture);
    return (cPtr == 0) ? null : new IImageCaptureProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageCaptureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IImageCaptureProxy)
      equal = (((IImageCaptureProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ImageFormatTypeProxy getFormat() {
    return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImageCaptureProxy_getFormat(swigCPtr, this));
  }

  public long getHeight() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getHeight(swigCPtr, this);
  }

  public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy type) {
    // type.swigValue() is called directly, so a null type throws NullPointerException before
    // anything is forwarded; the returned property proxy is not owned.
    long cPtr = WelvavexSsiVisionJNI.IImageCaptureProxy_getProperty(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IImagingPropertyProxy(cPtr, false);
  }

  public int getStream(byte[] data) {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getStream(swigCPtr, this, data);
  }

  public int getStreamLength() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getStreamLength(swigCPtr, this);
  }

  public long getTimeStamp() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getTimeStamp(swigCPtr, this);
  }

  public long getWidth() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getWidth(swigCPtr, this);
  }

  public boolean hasProperty(ImagingPropertyTypeProxy type) {
    // Takes the same numeric enum value as getProperty; getProperty reports a zero handle by
    // returning null rather than throwing.
    return WelvavexSsiVisionJNI.IImageCaptureProxy_hasProperty(swigCPtr, this, type.swigValue());
  }

}
