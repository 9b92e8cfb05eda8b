/*
 * Holds a native sequence of int values reached through swigCPtr; add, get and size pass the
 * pointer to WelvavexSsiGnssJNI calls, and delete runs the native delete only while the wrapper
 * owns the pointer, then sets it to 0 so later calls carry 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of integers
 */

public class IntVectorGNSS {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IntVectorGNSS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IntVectorGNSS() {
      this(WelvavexSsiGnssJNI.new_IntVectorGNSS(), true);
  }

  public static long getCPtr(IntVectorGNSS obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(int x) {
      WelvavexSsiGnssJNI.IntVectorGNSS_add(swigCPtr, this, x);
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_IntVectorGNSS(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof IntVectorGNSS && ((IntVectorGNSS) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public int get(int index) {
      return WelvavexSsiGnssJNI.IntVectorGNSS_get(swigCPtr, this, index);
  }

  @Override
  public int hashCode() {
      // Truncates the pointer to its low 32 bits, so 4294967301 becomes 5, and equal pointers keep
      // equal hashes as equals needs.
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.IntVectorGNSS_size(swigCPtr, this);
  }

}
