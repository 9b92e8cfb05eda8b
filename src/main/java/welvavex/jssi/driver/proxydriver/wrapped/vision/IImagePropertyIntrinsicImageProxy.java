/*
 * Wraps a native intrinsic image property. Besides the pointer bookkeeping, it has a static
 * accessor that returns the related cropping contract property as a non-owning
 * IIntrinsicCroppingPropertyProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicCroppingPropertyProxy;

public class IImagePropertyIntrinsicImageProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicImageProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicImageProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicImageProxy obj) {
    // Static, so callers can pass a possibly null wrapper; null becomes 0, as in the
    // getContractProperty call below.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IIntrinsicCroppingPropertyProxy getContractProperty(IImagePropertyIntrinsicImageProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicImageProxy_getContractProperty(getCPtr(obj), obj);
    // Ownership false means the cropping wrapper never frees the native object. A zero pointer
    // yields null.
    return (cPtr == 0) ? null : new IIntrinsicCroppingPropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicImageProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyIntrinsicImageProxy) {
      return ((IImagePropertyIntrinsicImageProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
