/*
 * Base handle for an image format. It reports the format type, can be copied with clone and can be
 * narrowed to a JPEG view with getIImageFormatJpeg. It releases the object it refers to only when
 * it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageFormatProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IImageFormatProxy clone() {
    // The returned proxy is created as owner, so its delete or finalization releases the copy; a
    // zero handle gives null.
    long cPtr = WelvavexSsiVisionJNI.IImageFormatProxy_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new IImageFormatProxy(cPtr, true);
  }

  public IImageFormatProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageFormatProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IImageFormatJpegProxy getIImageFormatJpeg(IImageFormatProxy iImageFormat) {
    // A null input is sent as 0. A zero result gives null, otherwise a non-owning JPEG proxy that
    // never releases the format.
    long cPtr = WelvavexSsiVisionJNI.IImageFormatProxy_getIImageFormatJpeg(IImageFormatProxy.getCPtr(iImageFormat), iImageFormat);
    return (cPtr == 0) ? null : new IImageFormatJpegProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageFormatProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IImageFormatProxy)
      equal = (((IImageFormatProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ImageFormatTypeProxy getFormatType() {
    return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImageFormatProxy_getFormatType(swigCPtr, this));
  }

}
