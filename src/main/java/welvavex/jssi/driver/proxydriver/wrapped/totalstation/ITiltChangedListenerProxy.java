/*
 * Java listener for tilt-change events, backed by a native listener object. The no-argument
 * constructor creates an owned native object and connects it back to this Java instance, so that
 * native callbacks can reach a subclass's tiltChanged override. The ownership methods move the
 * duty of freeing between Java and native code, and delete frees the native object only while Java
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ITiltChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the event's address together with the event itself; a null event becomes address 0.
   */
  public void tiltChanged(TiltChangedEventProxy e) {
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_tiltChanged(swigCPtr, this, TiltChangedEventProxy.getCPtr(e), e);
  }

  public ITiltChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITiltChangedListenerProxy(), true);
    // The connect step runs after this() so that swigCPtr and swigCMemOwn already hold the new
    // object's values.
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Clearing ownership first makes delete only drop the address, leaving the native object
   * unfreed.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete and finalize no longer free the native object; the native side is told
   * of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITiltChangedListenerProxy)) {
      return false;
    }
    ITiltChangedListenerProxy that = (ITiltChangedListenerProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
