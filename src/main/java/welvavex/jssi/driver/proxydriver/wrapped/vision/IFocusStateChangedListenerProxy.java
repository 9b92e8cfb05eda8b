/*
 * Listener for focus state changes, holding a handle and an ownership flag. The no-argument
 * constructor creates the underlying object as owned and registers this instance with it.
 * focusStateChanged forwards an event by handle, and the disconnect and ownership methods decide
 * whether delete releases the object or only forgets the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusStateChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IFocusStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IFocusStateChangedListenerProxy() {
    // director_connect receives this instance together with the freshly set handle and ownership
    // flag, so it has to follow the this() call.
    this(WelvavexSsiVisionJNI.new_IFocusStateChangedListenerProxy(), true);
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(IFocusStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IFocusStateChangedListenerProxy)
      equal = (((IFocusStateChangedListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void focusStateChanged(FocusStateChangedEventProxy focusStateChangedEvent) {
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_focusStateChanged(swigCPtr, this, FocusStateChangedEventProxy.getCPtr(focusStateChangedEvent), focusStateChangedEvent);
  }

  public void swigDirectorDisconnect() {
    // Because the flag is cleared before delete, disconnecting never releases the underlying
    // object; it only sets the handle to 0.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Claims ownership locally and reports it across, so a later delete or finalization releases
    // the object.
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
