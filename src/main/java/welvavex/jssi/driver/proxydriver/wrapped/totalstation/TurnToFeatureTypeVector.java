/*
 * Wraps a native vector of enum values held by the pointer swigCPtr. Elements are stored as their
 * integer codes and mapped back through TurnToFeatureTypeProxy.swigToEnum on get. The native
 * vector is freed at most once, by delete or finalize, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureTypeVector {
  private long swigCPtr;
  /**
   * When true, delete frees the native vector; a wrapper built with false only borrows the
   * pointer.
   */
  protected boolean swigCMemOwn;

  public TurnToFeatureTypeVector(long turnToFeatureTypeVector, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = turnToFeatureTypeVector;
  }

  public TurnToFeatureTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToFeatureTypeVector(), true);
  }

  public static long getCPtr(TurnToFeatureTypeVector e) {
    // A null wrapper maps to pointer 0.
    return (e == null) ? 0 : e.swigCPtr;
  }

  public void add(TurnToFeatureTypeProxy value) {
    WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_add(swigCPtr, this, value.swigValue());
  }

  /**
   * Synchronized and idempotent: ownership is cleared before the native free, and the pointer is
   * zeroed so a second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    // Equality is identity of the native pointer, so two wrappers around one vector compare equal.
    return (o instanceof TurnToFeatureTypeVector) && (((TurnToFeatureTypeVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public TurnToFeatureTypeProxy get(int index) {
    return TurnToFeatureTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    // The cast keeps the low 32 bits, e.g. pointer 0x100000010 hashes to 16.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_size(swigCPtr, this);
  }
}
