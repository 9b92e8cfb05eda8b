/*
 * Wraps a native extrinsic EDM-to-telescope image property. It overrides the base type query and
 * offers a static accessor for the matching contract property, which is returned as a non-owning
 * wrapper. delete releases this level's native object before handing off to the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicEdmRelativeToTelescopeImagePropertyProxy;

public class IImagePropertyExtrinsicEdmRelativeToTelescopeProxy extends IImagingPropertyProxy {
  /**
   * Holds the pointer as this exact type. The base class receives the upcast pointer separately,
   * so each level keeps its own value.
   */
  private long swigCPtr;

  public IImagePropertyExtrinsicEdmRelativeToTelescopeProxy(long cPtr, boolean cMemoryOwn) {
    // Java requires the super call to come first, so the upcast is computed inline and swigCPtr is
    // set only afterwards.
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicEdmRelativeToTelescopeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IExtrinsicEdmRelativeToTelescopeImagePropertyProxy getContractProperty(IImagePropertyExtrinsicEdmRelativeToTelescopeProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_getContractProperty(getCPtr(obj), obj);
    return (cPtr == 0) ? null : new IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicEdmRelativeToTelescopeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level has released its native object and zeroed its pointer, so the
    // base-level cleanup always comes last.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyExtrinsicEdmRelativeToTelescopeProxy) {
      return ((IImagePropertyExtrinsicEdmRelativeToTelescopeProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  @Override
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    // Maps the int from this class's own native type function to an ImagingPropertyTypeProxy
    // constant.
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicEdmRelativeToTelescopeProxy_getImagingPropertyType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
