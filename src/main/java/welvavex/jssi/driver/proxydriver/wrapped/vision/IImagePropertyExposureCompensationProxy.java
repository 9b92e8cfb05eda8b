/*
 * Wraps a native exposure-compensation image property and reads its exposure value as a double
 * through JNI. Owned native memory is released by delete or finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureCompensationProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExposureCompensationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExposureCompensationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExposureCompensationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyExposureCompensationProxy) {
      // Equality means the same native object: two instances holding one pointer are equal even if
      // only one of them owns it. After delete every instance holds 0, so it equals any other
      // deleted instance.
      return ((IImagePropertyExposureCompensationProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  public double getExposureValue() {
    return WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_getExposureValue(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
