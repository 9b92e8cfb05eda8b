/*
 * Wraps a native camera-specs image property. The constructor passes the upcast pointer and the
 * ownership flag to the base wrapper and keeps its own typed pointer, which delete zeroes after
 * freeing the native object when owned. The static getContractProperty returns a related camera
 * property as a separate, non-owning wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.ICameraPropertyProxy;

public class IImagePropertyCameraSpecsProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyCameraSpecsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyCameraSpecsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ICameraPropertyProxy getContractProperty(IImagePropertyCameraSpecsProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_getContractProperty(getCPtr(obj), obj);
    // The wrapper is built with ownership false, so deleting it never frees the native object. A
    // null obj reaches the native call as pointer 0, and a zero result becomes null.
    return (cPtr == 0) ? null : new ICameraPropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyCameraSpecsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyCameraSpecsProxy) {
      return ((IImagePropertyCameraSpecsProxy)obj).swigCPtr == swigCPtr;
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
