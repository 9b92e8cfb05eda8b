/*
 * Wraps a native video digital-zoom parameter and exposes the current zoom step, the number of
 * steps and the magnification at a given step. The superclass receives the address produced by the
 * native upcast, while this class keeps the original address for its own calls. delete releases
 * this class's native object first and then runs the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoDigitalZoomProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoDigitalZoomProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass is given the result of the native upcast of cPtr, and this class stores cPtr
    // itself for its own native calls.
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoDigitalZoomProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited flag here means the superclass delete, which runs next, already
        // sees ownership given up.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoDigitalZoomProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterVideoDigitalZoomProxy) {
      return ((ICaptureParameterVideoDigitalZoomProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * The step index is passed unchecked to the native lookup, and getNumberOfSteps reports how many
   * steps the native parameter has.
   */
  public double getMagnification(int step) {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getMagnification(swigCPtr,
        this, step);
  }

  public int getNumberOfSteps() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getNumberOfSteps(swigCPtr,
        this);
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getZoomStep(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Forwards the new step directly to the native setter, with no check against getNumberOfSteps on
   * the Java side.
   */
  public void setZoomStep(int zoom) {
    WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_setZoomStep(swigCPtr, this, zoom);
  }
}
