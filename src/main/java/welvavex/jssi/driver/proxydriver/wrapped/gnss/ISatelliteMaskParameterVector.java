/*
 * Wraps a native list of satellite-mask parameters. The no-argument constructor allocates an owned
 * empty list, add() hands an element's handle to native code, and get() wraps a stored element
 * without taking ownership. Size comes back as a long, while get() takes an int index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISatelliteMaskParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteMaskParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ISatelliteMaskParameterVector() {
    this(WelvavexSsiGnssJNI.new_ISatelliteMaskParameterVector(), true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterVector)
      equal = (((ISatelliteMaskParameterVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterVector_size(swigCPtr, this);
  }

  public void add(ISatelliteMaskParameterProxy value) {
    // The Java value is passed along with its handle so that it stays reachable for the duration
    // of the native call.
    WelvavexSsiGnssJNI.ISatelliteMaskParameterVector_add(swigCPtr, this, ISatelliteMaskParameterProxy.getCPtr(value), value);
  }

  public ISatelliteMaskParameterProxy get(int i) {
    ISatelliteMaskParameterProxy ret = null;
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterVector_get(swigCPtr, this, i);
    if (cPtr != 0) {
      // Non-owning: deleting this wrapper leaves the element in the list, and a zero handle yields
      // null instead.
      ret = new ISatelliteMaskParameterProxy(cPtr, false);
    }
    return  ret;
  }

}
