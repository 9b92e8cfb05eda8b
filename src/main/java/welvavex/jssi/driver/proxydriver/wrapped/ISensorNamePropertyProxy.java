/*
 * Java proxy for a native sensor name property, built on IStringSensorProperty with no added
 * accessors. It keeps its own native pointer, frees the object in delete only when owned, and uses
 * that pointer for equals and hashCode. ISensorPropertyProxy.getSensorNameProperty creates a
 * non-owning instance on each call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorNamePropertyProxy extends IStringSensorProperty {
  public ISensorNamePropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorNamePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorNamePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorNamePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorNamePropertyProxy)
      equal = (((ISensorNamePropertyProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
