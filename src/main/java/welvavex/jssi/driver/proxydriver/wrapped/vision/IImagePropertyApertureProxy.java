/*
 * Wraps a native aperture image property in a Java object that keeps its raw pointer and reads the
 * focal number through JNI. delete or finalization frees the native object, but only when this
 * wrapper was created as its owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyApertureProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyApertureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyApertureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyApertureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is cleared before the native delete, so a repeated call on this
        // wrapper never frees the same object twice.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyApertureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyApertureProxy) {
      return ((IImagePropertyApertureProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  public double getFocalNumber() {
    return WelvavexSsiVisionJNI.IImagePropertyApertureProxy_getFocalNumber(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
