/*
 * Listener for focus mode changes, built either around an existing handle or, by the no-argument
 * constructor, around a newly created object that it owns and links to this instance.
 * focusModeChanged sends the event and its handle across. swigReleaseOwnership and
 * swigTakeOwnership switch which side is responsible for releasing the object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusModeChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IFocusModeChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IFocusModeChangedListenerProxy() {
    // this() must run first, because director_connect reads the swigCPtr and swigCMemOwn values it
    // sets (here a new handle and true).
    this(WelvavexSsiVisionJNI.new_IFocusModeChangedListenerProxy(), true);
    WelvavexSsiVisionJNI.IFocusModeChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(IFocusModeChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusModeChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IFocusModeChangedListenerProxy)
      equal = (((IFocusModeChangedListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void focusModeChanged(FocusModeChangedEventProxy focusModeChangedEvent) {
    WelvavexSsiVisionJNI.IFocusModeChangedListenerProxy_focusModeChanged(swigCPtr, this, FocusModeChangedEventProxy.getCPtr(focusModeChangedEvent), focusModeChangedEvent);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // With the flag false, later delete or finalize calls only zero the handle; the other side is
    // told of the change with false.
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IFocusModeChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // The reverse of swigReleaseOwnership: delete will again release the object, and the other
    // side is told with true.
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IFocusModeChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
