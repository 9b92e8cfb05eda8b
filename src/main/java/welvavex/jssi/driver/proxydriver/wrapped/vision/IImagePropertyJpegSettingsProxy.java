/*
 * Wraps a native JPEG-settings property for Java and reads its quality by pointer; delete frees
 * native memory only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyJpegSettingsProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyJpegSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted to its own type, while this class keeps the
    // original pointer for its own native calls.
    super(WelvavexSsiVisionJNI.IImagePropertyJpegSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyJpegSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the shared ownership flag first means the super.delete() call below only zeroes
        // the base pointer and does not free the same object twice.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyJpegSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getQuality() {
    return WelvavexSsiVisionJNI.IImagePropertyJpegSettingsProxy_getQuality(swigCPtr, this);
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IImagePropertyJpegSettingsProxy))
      return false;

    // then compare the native pointers
    IImagePropertyJpegSettingsProxy ref = (IImagePropertyJpegSettingsProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
