/*
 * Wraps a native tilt values listener by its address so tilt values updates can be received and
 * forwarded from Java. The no-argument constructor creates the native listener and connects this
 * object to it so native calls to onTiltValuesUpdate can dispatch to a Java override. Whether
 * delete or finalize frees the native side depends on the ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Listener for tilt values updates. */
public class ITiltValuesListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ITiltValuesListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltValuesListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltValuesListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * Ownership is dropped before delete, so the native listener is not freed; only the address is
   * cleared.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public ITiltValuesListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ITiltValuesListenerProxy(), true);
    // Runs after this(...) has stored the new address and set ownership true, and both are passed
    // on.
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onTiltValuesUpdate(TiltValuesUpdateProxy update) {
    // Sends both the update's native address and the update object; a null update gives address 0.
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_onTiltValuesUpdate(swigCPtr, this, TiltValuesUpdateProxy.getCPtr(update), update);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITiltValuesListenerProxy)
      equal = ((ITiltValuesListenerProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
