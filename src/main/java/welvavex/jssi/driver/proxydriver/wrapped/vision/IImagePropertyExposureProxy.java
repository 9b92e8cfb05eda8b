/*
 * Wraps a native exposure image property. getExposure returns the underlying exposure as its own
 * wrapper, while delete frees this property only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExposureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExposureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyExposureProxy) {
      return ((IImagePropertyExposureProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  public IExposureProxy getExposure() {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyExposureProxy_getExposure(swigCPtr, this);
    // The returned IExposureProxy is created without ownership, so deleting it never frees the
    // native exposure. A zero pointer from the native side yields null.
    return (cPtr == 0) ? null : new IExposureProxy(cPtr, false);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
