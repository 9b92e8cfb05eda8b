/*
 * Java proxy for a native sensor model property, built on IStringSensorProperty with no accessors
 * of its own. It frees its native object on delete only when owned and compares proxies by native
 * address. ISensorPropertyProxy.getSensorModelProperty hands out non-owning instances, so deleting
 * them never frees the property.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorModelPropertyProxy extends IStringSensorProperty {
  public ISensorModelPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorModelPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorModelPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorModelPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorModelPropertyProxy)
      equal = (((ISensorModelPropertyProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
