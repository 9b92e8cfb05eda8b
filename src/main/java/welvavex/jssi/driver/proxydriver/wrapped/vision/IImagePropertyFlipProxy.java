/*
 * Wraps a native flip image property and reports its flip type as a FlipTypeProxy constant read
 * through JNI. Native memory is freed only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyFlipProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyFlipProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyFlipProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyFlipProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyFlipProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyFlipProxy) {
      return ((IImagePropertyFlipProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  public FlipTypeProxy getFlipType() {
    // The native side returns an int code, which swigToEnum turns into the matching FlipTypeProxy
    // constant.
    return FlipTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyFlipProxy_getFlipType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
