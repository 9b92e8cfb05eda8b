/*
 * Wraps a native vector of positioning-parameter objects and reaches it only through
 * WelvavexSsiGnssJNI calls. The no-argument constructor allocates the vector and owns it. add and
 * get pass this wrapper's pointer together with element pointers, and size reports the element
 * count. delete can be reached directly or from finalize, and it makes the native delete call at
 * most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterVector {
  /**
   * True only while this wrapper must release the native vector; delete clears it before the
   * native call, so repeated deletes never call it again.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IPositioningParameterVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public IPositioningParameterVector() {
    this(WelvavexSsiGnssJNI.new_IPositioningParameterVector(), true);
  }

  public static long getCPtr(IPositioningParameterVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(IPositioningParameterProxy x) {
    WelvavexSsiGnssJNI.IPositioningParameterVector_add(this.swigCPtr, this, IPositioningParameterProxy.getCPtr(x), x);
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }


  public boolean equals(Object s){
    return ((s instanceof IPositioningParameterVector)) && (((IPositioningParameterVector)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public IPositioningParameterProxy get(int index) {
    long l = WelvavexSsiGnssJNI.IPositioningParameterVector_get(this.swigCPtr, this, index);
    // Elements come back as non-owning wrappers, so deleting one never deletes the element, and a
    // native result of 0 becomes null.
    return l == 0L ? null : new IPositioningParameterProxy(l, false);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.IPositioningParameterVector_size(this.swigCPtr, this);
  }
}
