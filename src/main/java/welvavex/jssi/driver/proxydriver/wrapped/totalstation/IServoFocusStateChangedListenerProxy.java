/*
 * Wraps a native servo focus state changed listener in a Java object that holds its address and an
 * ownership flag. The no-argument constructor creates the native listener, owned by Java, and
 * connects it back to this object. servoFocusStateChanged passes an event across JNI. The swig
 * ownership methods decide whether delete or finalize frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServoFocusStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IServoFocusStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServoFocusStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServoFocusStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof IServoFocusStateChangedListenerProxy) && ((IServoFocusStateChangedListenerProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public IServoFocusStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IServoFocusStateChangedListenerProxy(), true);
    // The connect call comes second because it needs the address and ownership flag that the
    // this(...) call has just stored.
    WelvavexSsiTotalStationJNI.IServoFocusStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void servoFocusStateChanged(ServoFocusStateChangedEventProxy e) {
    // A null event is passed as address 0 through getCPtr, together with the null reference.
    WelvavexSsiTotalStationJNI.IServoFocusStateChangedListenerProxy_servoFocusStateChanged(swigCPtr, this, ServoFocusStateChangedEventProxy.getCPtr(e), e);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The Java flag and the native side are both set to not owned, so a later delete or finalize
    // only zeroes the address.
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.IServoFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IServoFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
