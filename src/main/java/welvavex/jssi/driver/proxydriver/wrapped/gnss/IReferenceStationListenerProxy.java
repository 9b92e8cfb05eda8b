/*
 * Bridges native reference station callbacks to Java: the no-argument constructor creates an owned
 * native listener and connects it back to this object, so native code can call an overriding
 * onReferenceStationUpdate. Ownership can move between the two sides with swigReleaseOwnership and
 * swigTakeOwnership, which update both the Java flag and the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Listener for reference station updates; subclasses may override onReferenceStationUpdate.
 */
public class IReferenceStationListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IReferenceStationListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IReferenceStationListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IReferenceStationListenerProxy(), true);
    // Connecting has to follow this(...), because it needs the freshly set swigCPtr and
    // swigCMemOwn.
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete drop the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public static long getCPtr(IReferenceStationListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IReferenceStationListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onReferenceStationUpdate(ReferenceStationUpdateProxy update) {
    // getCPtr passes a null update as pointer 0.
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_onReferenceStationUpdate(swigCPtr, this, ReferenceStationUpdateProxy.getCPtr(update), update);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IReferenceStationListenerProxy) &&
      ((IReferenceStationListenerProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
