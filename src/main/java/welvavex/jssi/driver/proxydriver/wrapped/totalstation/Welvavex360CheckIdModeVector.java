/*
 * Wraps a native vector of check-id modes through swigCPtr. Modes travel to native code as integer
 * codes via add, and get maps them back with Welvavex360CheckIdModeProxy.swigToEnum. size reports
 * the native element count as a long. delete, also called from finalize, frees the native vector
 * only when swigCMemOwn is set and always clears the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Welvavex360CheckIdModeVector {
  private long swigCPtr;
  /**
   * True only for wrappers responsible for freeing the native vector, such as those from the
   * no-argument constructor.
   */
  protected boolean swigCMemOwn;

  public Welvavex360CheckIdModeVector(long welvavex360CheckIdModeVector, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = welvavex360CheckIdModeVector;
  }

  public Welvavex360CheckIdModeVector() {
    this(WelvavexSsiTotalStationJNI.new_Welvavex360CheckIdModeVector(), true);
  }

  public static long getCPtr(Welvavex360CheckIdModeVector e) {
    return (e == null) ? 0 : e.swigCPtr;
  }

  public void add(Welvavex360CheckIdModeProxy value) {
    // Stores the enum's integer code, so elements come back as the shared constants for those
    // codes.
    WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_add(swigCPtr, this, value.swigValue());
  }

  /**
   * The zero-pointer guard makes repeat calls no-ops, and clearing ownership first keeps the
   * native free to one call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_Welvavex360CheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Two wrappers are equal exactly when their native pointers match.
    return (o instanceof Welvavex360CheckIdModeVector) && (((Welvavex360CheckIdModeVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public Welvavex360CheckIdModeProxy get(int index) {
    return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    // The cast drops the high 32 bits of the pointer.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_size(swigCPtr, this);
  }
}
