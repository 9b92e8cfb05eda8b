/*
 * Wraps a native optical-zoom-step property, exposing the step as an int and sharing the base
 * class's ownership and cleanup rules.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyOpticalZoomStepProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyOpticalZoomStepProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyOpticalZoomStepProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null argument reaches native calls as a zero pointer.
   */
  public static long getCPtr(IImagePropertyOpticalZoomStepProxy obj) {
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
        WelvavexSsiVisionJNI.delete_IImagePropertyOpticalZoomStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.IImagePropertyOpticalZoomStepProxy_getZoomStep(swigCPtr, this);
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IImagePropertyOpticalZoomStepProxy))
      return false;

    // then compare the native pointers
    IImagePropertyOpticalZoomStepProxy ref = (IImagePropertyOpticalZoomStepProxy) object;
    // Two wrappers are equal when they hold the same native address, even if they were built
    // separately, such as by repeated calls to the base class's static accessor.
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
