/*
 * Wraps a native extrinsic telescope-to-instrument image property. The constructor records the
 * typed pointer after passing the upcast pointer to the base, and the type query is overridden
 * with this class's native function. A static accessor returns the matching contract property
 * without taking ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;

public class IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy getContractProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(getCPtr(obj), obj);
    // The contract wrapper is created with ownership false, so releasing it leaves the native
    // object alone. A zero pointer becomes null.
    return (cPtr == 0) ? null : new IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    // A zero pointer means the object was already deleted or never set, so later calls skip the
    // native release and go straight to the base delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy) {
      return ((IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  @Override
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    // Converts the int from this class's native type function into an ImagingPropertyTypeProxy
    // constant through swigToEnum.
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getImagingPropertyType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
