/*
 * Wraps a native listener for turn-to state changes. The no-argument constructor creates and owns
 * a new native listener and connects it to this Java object, so that native calls to
 * turnToStateChanged can reach a Java override. The two-argument constructor only wraps an
 * existing address. swigReleaseOwnership and swigTakeOwnership move ownership by updating both the
 * Java flag and the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ITurnToStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ITurnToStateChangedListenerProxy() {
    // this(...) must run first, because it stores the address and the ownership flag that
    // director_connect reads on the next line.
    this(WelvavexSsiTotalStationJNI.new_ITurnToStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void turnToStateChanged(TurnToStateChangedEventProxy event) {
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_turnToStateChanged(swigCPtr, this, TurnToStateChangedEventProxy.getCPtr(event), event);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToStateChangedListenerProxy)) {
      return false;
    } else {
      return ((ITurnToStateChangedListenerProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call, delete no longer frees the native listener.
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clearing ownership before delete makes delete zero the address without freeing the native
   * listener.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
