/*
 * Wraps an image update event handle built from an IImageCaptureProxy. The constructor passes the
 * image's handle and object to WelvavexSsiVisionJNI and owns the resulting event. getImage hands
 * back a wrapper around the event's image that does not own it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImageUpdateEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImageUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null image becomes handle 0 via getCPtr, and that value is still passed to the create call.
   */
  public ImageUpdateEventProxy(IImageCaptureProxy image) {
    this(WelvavexSsiVisionJNI.new_ImageUpdateEventProxy(IImageCaptureProxy.getCPtr(image), image), true);
  }

  public static long getCPtr(ImageUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImageUpdateEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof ImageUpdateEventProxy &&
                ((ImageUpdateEventProxy) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * No zero check here, unlike the vector getters; whatever handle comes back is wrapped with
   * ownership false.
   */
  public IImageCaptureProxy getImage() {
    return new IImageCaptureProxy(WelvavexSsiVisionJNI.ImageUpdateEventProxy_getImage(swigCPtr, this), false);
  }
}
