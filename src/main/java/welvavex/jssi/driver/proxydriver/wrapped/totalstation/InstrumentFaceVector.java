/*
 * Wraps a native vector that stores instrument faces as their integer values. add converts a face
 * with swigValue, and get turns the stored integer back into a constant through
 * InstrumentFaceProxy.swigToEnum. size gives the native count. Only an owning handle frees the
 * native vector on delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class InstrumentFaceVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public InstrumentFaceVector(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public InstrumentFaceVector() {
    this(WelvavexSsiTotalStationJNI.new_InstrumentFaceVector(), true);
  }

  public static long getCPtr(InstrumentFaceVector vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }

  public void add(InstrumentFaceProxy face) {
    // The face must not be null, since swigValue is called on it before anything reaches native
    // code.
    WelvavexSsiTotalStationJNI.InstrumentFaceVector_add(this.swigCPtr, this, face.swigValue());
  }

  public synchronized void delete() {
    // A zero address means the vector is already released, which makes repeated calls harmless.
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InstrumentFaceVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof InstrumentFaceVector))
      equal = ((InstrumentFaceVector)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public InstrumentFaceProxy get(int i) {
    // A stored integer that matches neither face makes swigToEnum throw IllegalArgumentException.
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.InstrumentFaceVector_get(this.swigCPtr, this, i));
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.InstrumentFaceVector_size(this.swigCPtr, this);
  }
}
