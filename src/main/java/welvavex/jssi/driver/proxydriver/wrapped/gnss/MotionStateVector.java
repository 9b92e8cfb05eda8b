/*
 * Wraps a native list of motion states, turning MotionStateProxy values into ints on add and back
 * into enums on get, all through the stored pointer. Whether delete calls the native delete
 * depends on the ownership flag fixed at construction: true from the no-argument constructor, and
 * whatever the caller passed to the pointer constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of MotionStateProxy
 */

 public class MotionStateVector {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public MotionStateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MotionStateVector() {
      this(WelvavexSsiGnssJNI.new_MotionStateVector(), true);
  }

  public static long getCPtr(MotionStateVector obj) {
      // Returns 0 for null, letting callers pass an absent list as a null pointer.
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(MotionStateProxy x) {
      WelvavexSsiGnssJNI.MotionStateVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_MotionStateVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof MotionStateVector && ((MotionStateVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public MotionStateProxy get(int index) {
      return MotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.MotionStateVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.MotionStateVector_size(swigCPtr, this);
  }

 }
