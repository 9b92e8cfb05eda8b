/*
 * Wraps a native tracking-observations event that carries an observation container and, in the
 * two-argument form, an invalid-observations exception. Both public constructors build a new
 * native event and own it. The getters wrap addresses read from the event without taking
 * ownership, so deleting or finalizing those wrappers never frees what the event holds.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingObservationsEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TrackingObservationsEventProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public TrackingObservationsEventProxy(TSObservationContainerProxy observationContainer, InvalidTrackingObservationsExceptionProxy exception) {
    // getCPtr turns a null argument into address 0, and each wrapper is passed next to its
    // address.
    this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_0(TSObservationContainerProxy.getCPtr(observationContainer), observationContainer, InvalidTrackingObservationsExceptionProxy.getCPtr(exception), exception), true);
  }

  public TrackingObservationsEventProxy(TSObservationContainerProxy container) {
    this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_1(TSObservationContainerProxy.getCPtr(container), container), true);
  }

  public static long getCPtr(TrackingObservationsEventProxy obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }

  /**
   * Frees the native event only when this wrapper owns it, and zeroes the address so later calls
   * and finalize do nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingObservationsEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if ((obj instanceof TrackingObservationsEventProxy)) {
      TrackingObservationsEventProxy other = (TrackingObservationsEventProxy) obj;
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

  public InvalidTrackingObservationsExceptionProxy getException() {
    // A zero address means no exception is attached, and it yields null instead of a wrapper.
    long cPtr = WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getException(this.swigCPtr, this);
    return (cPtr == 0L) ? null : new InvalidTrackingObservationsExceptionProxy(cPtr, false);
  }

  public TSObservationContainerProxy getObservationContainer() {
    // Built with ownership false, so the returned wrapper's delete leaves the container to this
    // event.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainer(this.swigCPtr, this), false);
  }

  public TSObservationContainerProxy getObservationContainerNoThrow() {
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainerNoThrow(this.swigCPtr, this), false);
  }

  @Override
  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
