/*
 * Java proxy for a native sensor serial number property, built on IStringSensorProperty with no
 * accessors of its own. It tracks its native pointer separately from the base, frees the object in
 * delete only when it owns it, and compares proxies by address.
 * ISensorPropertyProxy.getSensorSerialNumberProperty returns non-owning instances of it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorSerialNumberPropertyProxy extends IStringSensorProperty {
  public ISensorSerialNumberPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorSerialNumberPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorSerialNumberPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that the ownership check and the clearing of the flag happen together, then
   * the call always continues to IStringSensorProperty.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorSerialNumberPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorSerialNumberPropertyProxy)
      equal = (((ISensorSerialNumberPropertyProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
