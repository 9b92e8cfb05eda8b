/*
 * Wraps a native digital-zoom-step image property and reads its integer zoom step through JNI.
 * Identity, hashing and release all depend on the stored native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyDigitalZoomStepProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyDigitalZoomStepProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyDigitalZoomStepProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyDigitalZoomStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyDigitalZoomStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyDigitalZoomStepProxy) {
      return ((IImagePropertyDigitalZoomStepProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.IImagePropertyDigitalZoomStepProxy_getZoomStep(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit pointer to its low 32 bits, so 0x100000010 hashes to 16. Equal pointers
    // always give equal hashes, which keeps this consistent with equals.
    return (int)swigCPtr;
  }

}
