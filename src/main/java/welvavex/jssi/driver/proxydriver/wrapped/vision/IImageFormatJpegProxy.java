/*
 * JPEG-specific view of an image format that reads and writes a quality value as a double. The
 * constructor gives IImageFormatProxy the upcast handle, while this class keeps the derived handle
 * for the quality calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageFormatJpegProxy extends IImageFormatProxy {
  private long swigCPtr;

  public IImageFormatJpegProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImageFormatJpegProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageFormatJpegProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before super.delete(), so the shared object is released once, at this
   * level, and the parent only zeroes its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageFormatJpegProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IImageFormatJpegProxy)
      equal = (((IImageFormatJpegProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getQuality() {
    return WelvavexSsiVisionJNI.IImageFormatJpegProxy_getQuality(swigCPtr, this);
  }

  public void setQuality(double jpegQuality) {
    WelvavexSsiVisionJNI.IImageFormatJpegProxy_setQuality(swigCPtr, this, jpegQuality);
  }

}
