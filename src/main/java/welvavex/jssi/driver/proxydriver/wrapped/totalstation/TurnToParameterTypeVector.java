/*
 * Wraps a native vector of turn-to parameter types through the pointer swigCPtr. add stores each
 * enum as its integer code, and get maps a stored code back through
 * TurnToParameterTypeProxy.swigToEnum. delete, also run by finalize, frees native memory only for
 * an owning wrapper and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToParameterTypeVector {
  private long swigCPtr;
  /**
   * Ownership flag; only an owning wrapper frees the native vector.
   */
  protected boolean swigCMemOwn;

  public TurnToParameterTypeVector(long turnToParameterTypeVector, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = turnToParameterTypeVector;
  }

  public TurnToParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToParameterTypeVector(), true);
  }

  public static long getCPtr(TurnToParameterTypeVector e) {
    return (e == null) ? 0 : e.swigCPtr;
  }

  public void add(TurnToParameterTypeProxy value) {
    // Only the integer code crosses to native code, so get returns the shared constant for that
    // code, not a new object.
    WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  /**
   * After this runs the pointer is 0, so later calls hand a zero pointer to the native methods.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Compares native pointers rather than contents.
    return (o instanceof TurnToParameterTypeVector) && (((TurnToParameterTypeVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public TurnToParameterTypeProxy get(int index) {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    // Truncates the pointer to int to match pointer equality.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToParameterTypeVector_size(swigCPtr, this);
  }
}
