/*
 * Java listener for tilt-state-change events, backed by a native listener object. The no-argument
 * constructor creates an owned native object and connects it back to this Java instance, so a
 * subclass overriding tiltStateChanged can receive native callbacks. swigReleaseOwnership and
 * swigTakeOwnership move the freeing duty between Java and native code, and delete frees only
 * while Java owns the object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ITiltStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void tiltStateChanged(TiltStateChangedEventProxy e) {
    // The event's address and the event itself both go to native code; a null event becomes
    // address 0.
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_tiltStateChanged(swigCPtr, this, TiltStateChangedEventProxy.getCPtr(e), e);
  }

  public ITiltStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITiltStateChangedListenerProxy(), true);
    // Must follow this() so the connect call sees the address and the ownership flag of the native
    // object just created.
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Clearing ownership first means delete only zeroes the address and leaves the native object
   * alone.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * From here on, delete and finalize free the native object, and the native side is told that
   * Java now owns it.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITiltStateChangedListenerProxy)) {
      return false;
    }
    ITiltStateChangedListenerProxy that = (ITiltStateChangedListenerProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
