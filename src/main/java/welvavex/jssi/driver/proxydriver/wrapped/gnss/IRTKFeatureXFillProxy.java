/*
 * Wraps the XFill variant of a native RTK feature and adds no accessors, only pointer handling. It
 * keeps its own pointer plus the upcast one held in IRTKFeatureProxy. delete frees this one if
 * owned, and then IRTKFeatureProxy.delete, seeing the flag cleared, only zeroes the parent's
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureXFillProxy extends IRTKFeatureProxy {
  private long swigCPtr;

  public IRTKFeatureXFillProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRTKFeatureXFillProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKFeatureXFillProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureXFillProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKFeatureXFillProxy)) && (((IRTKFeatureXFillProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
