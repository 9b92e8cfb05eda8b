/*
 * Java handle to a native vector of working modes, holding the native pointer and whether this
 * object must free it. Elements cross JNI as integers: add sends swigValue(), and get turns the
 * returned integer back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WorkingModeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Wraps an existing pointer; pass true only when this object should free it.
   */
  public WorkingModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public WorkingModeVector() {
    this(WelvavexSsiTotalStationJNI.new_WorkingModeVector(), true);
  }

  public static long getCPtr(WorkingModeVector obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  public void add(WorkingModeProxy x) {
    WelvavexSsiTotalStationJNI.WorkingModeVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free, so a later delete or finalize cannot free the same
        // memory again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WorkingModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return ((obj instanceof WorkingModeVector) && ((WorkingModeVector) obj).swigCPtr == swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public WorkingModeProxy get(int index) {
    return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WorkingModeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WorkingModeVector_size(swigCPtr, this);
  }
}
