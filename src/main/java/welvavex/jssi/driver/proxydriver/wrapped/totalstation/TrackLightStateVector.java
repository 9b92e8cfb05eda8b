/*
 * Wraps a native list of track-light states addressed by swigCPtr. add stores each
 * TrackLightStateProxy as its integer value, get converts the stored integer back through
 * TrackLightStateProxy.swigToEnum, and size returns the native count as a long. The no-argument
 * constructor creates and owns a new list, while the other adopts an address with the given
 * ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackLightStateVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TrackLightStateVector(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public TrackLightStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TrackLightStateVector(), true);
  }

  public static long getCPtr(TrackLightStateVector obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  public void add(TrackLightStateProxy arg) {
    WelvavexSsiTotalStationJNI.TrackLightStateVector_add(this.swigCPtr, this, arg.swigValue());
  }

  /**
   * Synchronized, and ownership is cleared before the native free, so the list is released at most
   * once even if finalize runs later.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackLightStateVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if ((obj instanceof TrackLightStateVector)) {
      TrackLightStateVector other = (TrackLightStateVector) obj;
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
   * An integer that matches neither TLS_On nor TLS_Off makes swigToEnum throw
   * IllegalArgumentException.
   */
  public TrackLightStateProxy get(int index) {
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackLightStateVector_get(this.swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TrackLightStateVector_size(this.swigCPtr, this);
  }
}
