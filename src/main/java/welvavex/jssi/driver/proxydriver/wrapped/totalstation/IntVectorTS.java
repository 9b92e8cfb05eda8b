/*
 * Wraps a native vector of ints by address and ownership flag. add, get and size each forward to
 * native code with this handle's address and the Java object itself. delete and finalize free the
 * native vector only when this handle owns it, and then zero the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IntVectorTS {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * When swigCMemOwn is false, delete only drops the handle and leaves the native vector alive.
   */
  public IntVectorTS(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public IntVectorTS() {
    this(WelvavexSsiTotalStationJNI.new_IntVectorTS(), true);
  }

  public static long getCPtr(IntVectorTS vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }

  public void add(int value) {
    // The value is passed straight through, with no conversion or range check on the Java side.
    WelvavexSsiTotalStationJNI.IntVectorTS_add(this.swigCPtr, this, value);
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IntVectorTS(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof IntVectorTS))
      equal = ((IntVectorTS)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int get(int i) {
    // The index goes to native code unchecked; Java does not compare it with size.
    return WelvavexSsiTotalStationJNI.IntVectorTS_get(this.swigCPtr, this, i);
  }

  public int hashCode() {
    // Low 32 bits of the address; consistent with equals, which compares full addresses.
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IntVectorTS_size(this.swigCPtr, this);
  }
}
