/*
 * Wraps a native tracking-state-changed event whose address is held in swigCPtr. The enum
 * constructor creates and owns the event from a TrackingStateProxy value, and the other
 * constructor adopts an address with the given ownership. getTrackingState maps the native integer
 * back to a constant, delete and finalize release an owned event once, and equality and hashing
 * use only the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingStateChangedEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TrackingStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public TrackingStateChangedEventProxy(TrackingStateProxy trackingState) {
    // Only the enum's integer value crosses to the native side, and the constant itself is not
    // kept.
    this(WelvavexSsiTotalStationJNI.new_TrackingStateChangedEventProxy(trackingState.swigValue()), true);
  }

  public static long getCPtr(TrackingStateChangedEventProxy obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  /**
   * Ownership is dropped before the native free and the address is zeroed, so the event is
   * released at most once.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingStateChangedEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if ((obj instanceof TrackingStateChangedEventProxy)) {
      TrackingStateChangedEventProxy other = (TrackingStateChangedEventProxy) obj;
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

  public TrackingStateProxy getTrackingState() {
    // swigToEnum throws IllegalArgumentException if the native integer matches no
    // TrackingStateProxy constant.
    return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingStateChangedEventProxy_getTrackingState(this.swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
