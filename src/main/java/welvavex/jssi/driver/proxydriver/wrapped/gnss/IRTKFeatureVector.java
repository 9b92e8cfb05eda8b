/*
 * Wraps a native vector of RTK features. The no-argument constructor allocates the vector and owns
 * it. add passes the feature's base pointer, get returns base-type IRTKFeatureProxy wrappers, and
 * size reports the count as a long while get takes an int index. delete and finalize share one
 * release path that runs the native delete at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IRTKFeatureVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public IRTKFeatureVector() {
    this(WelvavexSsiGnssJNI.new_IRTKFeatureVector(), true);
  }

  public static long getCPtr(IRTKFeatureVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(IRTKFeatureProxy x) {
    // A null feature is passed as pointer 0 through getCPtr, with no Java-side check.
    WelvavexSsiGnssJNI.IRTKFeatureVector_add(this.swigCPtr, this, IRTKFeatureProxy.getCPtr(x), x);
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKFeatureVector)) && (((IRTKFeatureVector)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public IRTKFeatureProxy get(int index) {
    long l = WelvavexSsiGnssJNI.IRTKFeatureVector_get(this.swigCPtr, this, index);
    // Each call builds a new non-owning wrapper, so two results for the same native address are
    // different Java objects yet equal, because equals compares pointers.
    return l == 0L ? null : new IRTKFeatureProxy(l, false);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.IRTKFeatureVector_size(this.swigCPtr, this);
  }
}
