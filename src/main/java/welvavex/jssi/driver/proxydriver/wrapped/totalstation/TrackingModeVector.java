/*
 * Wraps a native list of tracking modes addressed by swigCPtr. add passes each TrackingModeProxy
 * as its integer value, get maps the stored integer back through TrackingModeProxy.swigToEnum, and
 * size returns the native count. The no-argument constructor creates and owns a new list, and the
 * other adopts an existing address with the ownership it is handed.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingModeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TrackingModeVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public TrackingModeVector() {
    this(WelvavexSsiTotalStationJNI.new_TrackingModeVector(), true);
  }

  public static long getCPtr(TrackingModeVector obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public void add(TrackingModeProxy arg) {
    WelvavexSsiTotalStationJNI.TrackingModeVector_add(this.swigCPtr, this, arg.swigValue());
  }

  /**
   * Only an owning wrapper frees the native list, and zeroing the address afterwards makes any
   * further call, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingModeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if ((obj instanceof TrackingModeVector)) {
      TrackingModeVector other = (TrackingModeVector) obj;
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
   * The index is forwarded unchecked, so any range checking is left to the native side.
   */
  public TrackingModeProxy get(int index) {
    return TrackingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingModeVector_get(this.swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TrackingModeVector_size(this.swigCPtr, this);
  }
}
