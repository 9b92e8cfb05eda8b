/*
 * Java-side listener for focus changes, whose handle is either adopted from the caller or created
 * by the no-argument constructor. focusChanged forwards an event and its handle to the underlying
 * object. The ownership methods keep swigCMemOwn and the other side's record of ownership in step.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IFocusChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IFocusChangedListenerProxy() {
    // Creates an owned underlying object first, then passes this instance to director_connect to
    // link the two; the connect call needs swigCPtr, so it can only follow this().
    this(WelvavexSsiVisionJNI.new_IFocusChangedListenerProxy(), true);
    WelvavexSsiVisionJNI.IFocusChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(IFocusChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IFocusChangedListenerProxy)
      equal = (((IFocusChangedListenerProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void focusChanged(FocusChangedEventProxy focusChangeEvent) {
    WelvavexSsiVisionJNI.IFocusChangedListenerProxy_focusChanged(swigCPtr, this, FocusChangedEventProxy.getCPtr(focusChangeEvent), focusChangeEvent);
  }

  public void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only zeroes the handle and does not release the
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiVisionJNI.IFocusChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IFocusChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
