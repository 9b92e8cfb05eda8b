/*
 * Wraps a handle to a growable list of doubles kept behind WelvavexSsiGnssJNI: add() appends,
 * get() reads by position and size() counts. The no-argument constructor creates an owned, empty
 * list, which delete() or finalize() releases.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DoubleVectorGNSS {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DoubleVectorGNSS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DoubleVectorGNSS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_DoubleVectorGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DoubleVectorGNSS() {
    this(WelvavexSsiGnssJNI.new_DoubleVectorGNSS(), true);
  }
  
  /**
   * Each call goes through WelvavexSsiGnssJNI, so building a list costs one bridge call per
   * element.
   */
  public void add(double x) {
    WelvavexSsiGnssJNI.DoubleVectorGNSS_add(swigCPtr, this, x);
  }
  
  /**
   * Takes an int index while size() returns a long, so a loop bound taken from size() must be
   * narrowed to int.
   */
  public double get(int index) {
    return WelvavexSsiGnssJNI.DoubleVectorGNSS_get(swigCPtr, this, index);
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.DoubleVectorGNSS_size(swigCPtr, this);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DoubleVectorGNSS) {
			DoubleVectorGNSS other = (DoubleVectorGNSS)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
