/*
 * Wraps a native list of satellites. The no-argument constructor gives an owned empty list, and
 * add() passes an element's handle in. get() returns a borrowed satellite view, or null when the
 * native side returns no handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISatelliteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ISatelliteVector() {
    this(WelvavexSsiGnssJNI.new_ISatelliteVector(), true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteVector)
      equal = (((ISatelliteVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.ISatelliteVector_size(swigCPtr, this);
  }

  public void add(ISatelliteProxy value) {
    // A null value goes in as handle zero, through getCPtr.
    WelvavexSsiGnssJNI.ISatelliteVector_add(swigCPtr, this, ISatelliteProxy.getCPtr(value), value);
  }

  public ISatelliteProxy get(int i) {
    ISatelliteProxy ret = null;
    long cPtr = WelvavexSsiGnssJNI.ISatelliteVector_get(swigCPtr, this, i);
    if (cPtr != 0) {
      // Borrowed view: its delete() leaves the list's element untouched.
      ret = new ISatelliteProxy(cPtr, false);
    }
    return  ret;
  }

}
