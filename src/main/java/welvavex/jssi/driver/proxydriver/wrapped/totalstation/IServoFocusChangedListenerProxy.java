/*
 * Wraps a native servo focus changed listener in a Java object that holds its address and an
 * ownership flag. The no-argument constructor creates the native listener, owned by Java, and
 * connects it back to this object. servoFocusChanged forwards an event to the native
 * implementation. The swig ownership methods move the duty of freeing the object between the two
 * sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServoFocusChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IServoFocusChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServoFocusChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServoFocusChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof IServoFocusChangedListenerProxy) && ((IServoFocusChangedListenerProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public IServoFocusChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IServoFocusChangedListenerProxy(), true);
    // Runs after the this(...) call has stored the new address, so swigCPtr and swigCMemOwn
    // already hold the new values when passed here.
    WelvavexSsiTotalStationJNI.IServoFocusChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void servoFocusChanged(ServoFocusChangedEventProxy e) {
    WelvavexSsiTotalStationJNI.IServoFocusChangedListenerProxy_servoFocusChanged(swigCPtr, this, ServoFocusChangedEventProxy.getCPtr(e), e);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the address and leave the
    // native object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.IServoFocusChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IServoFocusChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
