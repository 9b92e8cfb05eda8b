/*
 * Wraps a native vector of multi-track check-id modes, addressed by swigCPtr. Each mode is stored
 * as its integer code by add and turned back into a constant by
 * WelvavexMultiTrackCheckIdModeProxy.swigToEnum in get. Native memory is freed once, by delete or
 * finalize, only for an owning wrapper, and the pointer is zeroed afterwards.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WelvavexMultiTrackCheckIdModeVector {
  private long swigCPtr;
  /**
   * Owning wrappers, such as those from the no-argument constructor, free the native vector on
   * delete; borrowed ones leave it alone.
   */
  protected boolean swigCMemOwn;

  public WelvavexMultiTrackCheckIdModeVector(long welvavexMultiTrackCheckIdModeVector, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = welvavexMultiTrackCheckIdModeVector;
  }

  public WelvavexMultiTrackCheckIdModeVector() {
    this(WelvavexSsiTotalStationJNI.new_WelvavexMultiTrackCheckIdModeVector(), true);
  }

  public static long getCPtr(WelvavexMultiTrackCheckIdModeVector e) {
    // Lets callers pass a null wrapper as a zero pointer to native code.
    return (e == null) ? 0 : e.swigCPtr;
  }

  public void add(WelvavexMultiTrackCheckIdModeProxy value) {
    // Only the integer code is stored, not the Java object.
    WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_add(swigCPtr, this, value.swigValue());
  }

  /**
   * Idempotent: after the first call the pointer is 0 and nothing further is freed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WelvavexMultiTrackCheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Equality depends on the native pointer only, so it agrees with hashCode.
    return (o instanceof WelvavexMultiTrackCheckIdModeVector) && (((WelvavexMultiTrackCheckIdModeVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public WelvavexMultiTrackCheckIdModeProxy get(int index) {
    // If the stored code matches no constant, swigToEnum throws IllegalArgumentException.
    return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_size(swigCPtr, this);
  }
}
