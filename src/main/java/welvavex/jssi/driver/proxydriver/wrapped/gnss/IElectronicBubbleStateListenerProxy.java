/*
 * Carries electronic bubble state updates between native code and Java.
 * onElectronicBubbleStateUpdate passes the update's native address and object to
 * WelvavexSsiGnssJNI. The no-argument constructor builds an owned native listener and connects it
 * to this instance, so native calls reach Java. The ownership methods move responsibility for
 * freeing the native listener between the two sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IElectronicBubbleStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IElectronicBubbleStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IElectronicBubbleStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IElectronicBubbleStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onElectronicBubbleStateUpdate(ElectronicBubbleStateUpdateProxy state) {
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(swigCPtr, this, ElectronicBubbleStateUpdateProxy.getCPtr(state), state);
  }

  public IElectronicBubbleStateListenerProxy() {
    // Allocates the native listener with ownership true; the connect call after it depends on
    // swigCPtr already being set.
    this(WelvavexSsiGnssJNI.new_IElectronicBubbleStateListenerProxy(), true);
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IElectronicBubbleStateListenerProxy)
      return ((IElectronicBubbleStateListenerProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Sets the local flag and informs the native side, so a later delete() frees the native
   * listener.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * Marks the wrapper non-owning before deleting, so swigCPtr is zeroed but the native listener is
   * not freed here.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
