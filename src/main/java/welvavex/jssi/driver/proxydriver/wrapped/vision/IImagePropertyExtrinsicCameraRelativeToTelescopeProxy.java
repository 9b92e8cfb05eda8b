/*
 * Wraps a native extrinsic camera-to-telescope image property. The class overrides the base type
 * query with its own native entry point and exposes the matching contract property through a
 * static, non-owning accessor. Ownership and pointer handling follow the same delete-then-zero
 * pattern as the base wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy;

public class IImagePropertyExtrinsicCameraRelativeToTelescopeProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IExtrinsicCameraRelativeToTelescopeImagePropertyProxy getContractProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(getCPtr(obj), obj);
    // Ownership false means the returned contract wrapper never frees the native object. A zero
    // result yields null.
    return (cPtr == 0) ? null : new IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyExtrinsicCameraRelativeToTelescopeProxy) {
      return ((IImagePropertyExtrinsicCameraRelativeToTelescopeProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  @Override
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    // Calls this class's own native type function instead of the base one, then maps the returned
    // int to an ImagingPropertyTypeProxy constant through swigToEnum.
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getImagingPropertyType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
