/*
 * Wraps a native sequence of inertial navigation mode values behind a long pointer. add converts
 * each enum to its int value, and get converts the result back with swigToEnum. size, add and get
 * all pass the stored pointer to WelvavexSsiGnssJNI. delete, which finalize also runs, calls the
 * native delete once when the pointer is owned and then zeroes it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of InertialNavigationModeProxy
 */

 public class InertialNavigationModeVector {

  /**
   * True when this wrapper is responsible for the native object; it is cleared before the native
   * delete so a second delete cannot repeat it.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public InertialNavigationModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public InertialNavigationModeVector() {
      this(WelvavexSsiGnssJNI.new_InertialNavigationModeVector(), true);
  }

  public static long getCPtr(InertialNavigationModeVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(InertialNavigationModeProxy x) {
      WelvavexSsiGnssJNI.InertialNavigationModeVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_InertialNavigationModeVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof InertialNavigationModeVector && ((InertialNavigationModeVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public InertialNavigationModeProxy get(int index) {
      return InertialNavigationModeProxy.swigToEnum(WelvavexSsiGnssJNI.InertialNavigationModeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.InertialNavigationModeVector_size(swigCPtr, this);
  }

 }
