/*
 * Carries tracking observation events from the native side to a Java callback object. The
 * no-argument constructor creates and owns a native listener, then registers this instance with it
 * through the director connect call. The two-argument constructor only wraps an existing pointer
 * with the given ownership. Ownership can move between Java and native code, and delete frees the
 * native listener only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This listener can be registered for listening on tracking events on a robotic instrument.
 */
public class ITrackingObservationsListenerProxy {
  private long swigCPtr;
  /**
   * True while this wrapper must delete the native listener; delete, the ownership methods and
   * swigDirectorDisconnect all change it.
   */
  protected boolean swigCMemOwn;

  public ITrackingObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrackingObservationsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackingObservationsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void observationTracked(TrackingObservationsEventProxy e) {
    // Passes both the event's pointer and the event object itself to the native method.
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_observationTracked(swigCPtr, this, TrackingObservationsEventProxy.getCPtr(e), e);
  }

  public ITrackingObservationsListenerProxy() {
    // this(...) runs first, so the native listener exists and swigCPtr is set before the connect
    // call uses them.
    this(WelvavexSsiTotalStationJNI.new_ITrackingObservationsListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The pointer is kept, so the wrapper stays usable while the native side is responsible for
    // deleting the object.
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_change_ownership(this, swigCPtr, true);
  }

public void swigDirectorDisconnect() {
    // With ownership cleared first, delete only zeroes the pointer and never reaches the native
    // delete call.
    swigCMemOwn = false;
    delete();
  }

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		// Two wrappers count as equal when they hold the same native address, including two
		// deleted ones whose pointers are both 0.
		return obj instanceof ITrackingObservationsListenerProxy && ((ITrackingObservationsListenerProxy)obj).swigCPtr == swigCPtr;
	}

}
