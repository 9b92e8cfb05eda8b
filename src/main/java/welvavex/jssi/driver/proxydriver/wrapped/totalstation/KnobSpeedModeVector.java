/*
 * Wraps a native vector that stores knob speed modes as integer values. add converts a mode with
 * swigValue, and get maps the stored integer back through KnobSpeedModeProxy.swigToEnum. size
 * reports the count. Only an owning handle frees the native vector when delete or finalize runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class KnobSpeedModeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public KnobSpeedModeVector(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public KnobSpeedModeVector() {
    this(WelvavexSsiTotalStationJNI.new_KnobSpeedModeVector(), true);
  }

  public static long getCPtr(KnobSpeedModeVector vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }

  public void add(KnobSpeedModeProxy mode) {
    // The mode must not be null, because swigValue is called on it before native code is reached.
    WelvavexSsiTotalStationJNI.KnobSpeedModeVector_add(this.swigCPtr, this, mode.swigValue());
  }

  public synchronized void delete() {
    // A zero address marks an already released vector, so later calls and finalize skip the native
    // free.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_KnobSpeedModeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof KnobSpeedModeVector))
      equal = ((KnobSpeedModeVector)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public KnobSpeedModeProxy get(int i) {
    // Conversion back to a constant happens in Java; the native side returns only the integer.
    return KnobSpeedModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.KnobSpeedModeVector_get(this.swigCPtr, this, i));
  }

  public int hashCode() {
    // Low 32 bits of the address, so handles equal under equals share a hash.
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.KnobSpeedModeVector_size(this.swigCPtr, this);
  }
}
