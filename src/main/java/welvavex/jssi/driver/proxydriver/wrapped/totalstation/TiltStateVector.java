/*
 * Wraps a native list of tilt states addressed by swigCPtr. add stores each TiltStateProxy as its
 * integer value, get turns the stored integer back into a constant through
 * TiltStateProxy.swigToEnum, and size reports the native count as a long. The no-argument
 * constructor creates and owns a new list, while the other adopts an existing address with the
 * ownership passed in.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateVector {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TiltStateVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public TiltStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TiltStateVector(), true);
  }

  public static long getCPtr(TiltStateVector obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public void add(TiltStateProxy arg) {
    WelvavexSsiTotalStationJNI.TiltStateVector_add(this.swigCPtr, this, arg.swigValue());
  }

  /**
   * Synchronized, and ownership is dropped before the native free, so repeated or concurrent calls
   * release the list at most once; afterwards the address is 0.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltStateVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if ((obj instanceof TiltStateVector)) {
      TiltStateVector other = (TiltStateVector) obj;
      if (other.swigCPtr == this.swigCPtr) {
        equal = true;
      }
    }
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The index goes straight to the native list, and the integer it returns must match a
   * TiltStateProxy value or swigToEnum rejects it.
   */
  public TiltStateProxy get(int index) {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateVector_get(this.swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TiltStateVector_size(this.swigCPtr, this);
  }
}
