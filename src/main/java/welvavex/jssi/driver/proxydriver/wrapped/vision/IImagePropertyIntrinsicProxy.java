/*
 * Wraps a native intrinsic image property and exposes the matching contract property through a
 * static accessor that does not take ownership. Equality and hashing both come from the stored
 * native pointer, which delete sets to 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicImagePropertyProxy;

public class IImagePropertyIntrinsicProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IIntrinsicImagePropertyProxy getContractProperty(IImagePropertyIntrinsicProxy obj) {
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicProxy_getContractProperty(getCPtr(obj), obj);
    // Created with ownership false, so the returned wrapper leaves the native object alone when it
    // is deleted or collected. A zero result yields null.
    return (cPtr == 0) ? null : new IIntrinsicImagePropertyProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof IImagePropertyIntrinsicProxy) {
      return ((IImagePropertyIntrinsicProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer: distinct pointers can collide, but equal ones
    // always match, as equals requires.
    return (int)swigCPtr;
  }

}
