/*
 * Wraps a native intrinsic-distortion image property. Apart from pointer bookkeeping, its only
 * accessor is the static getContractProperty, which returns the related contract property as a
 * non-owning wrapper. delete and finalization free the native object only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicDistortionImagePropertyProxy;

public class IImagePropertyIntrinsicDistortionProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicDistortionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicDistortionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IIntrinsicDistortionImagePropertyProxy getContractProperty(IImagePropertyIntrinsicDistortionProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_getContractProperty(getCPtr(obj), obj);
    // Ownership false keeps the returned wrapper from ever freeing the native object. A zero
    // pointer yields null.
    return (cPtr == 0) ? null : new IIntrinsicDistortionImagePropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    // Synchronized with the flag reset, so two calls run one after the other and only the first
    // releases owned memory.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicDistortionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyIntrinsicDistortionProxy) {
      return ((IImagePropertyIntrinsicDistortionProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    // Lets garbage collection free an owned native object that was never deleted. After an
    // explicit delete, this does nothing at this level beyond calling the base delete.
    delete();
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
