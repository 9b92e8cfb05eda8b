/*
 * Wraps a native xFillRTX state listener by its address so xFillRTX state updates can be received
 * and forwarded from Java. The no-argument constructor creates the native listener and connects
 * this object to it so that native calls to onXFillRTXStateChanged can reach a Java override.
 * Ownership decides whether delete or finalize frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Listener for xFillRTX state updates. */
public class IXFillRTXStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IXFillRTXStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IXFillRTXStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IXFillRTXStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Sets the Java flag and informs the native side, so this wrapper will free the listener on
   * delete or finalize.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // With the flag false, a later delete only clears the address and leaves the native listener
    // alive.
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public IXFillRTXStateListenerProxy() {
    // Ownership is true here, so the connect call is told this wrapper owns the new native
    // listener.
    this(WelvavexSsiGnssJNI.new_IXFillRTXStateListenerProxy(), true);
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /** 
   * Invoked when the xFillRTX state changes.
   * \param update The xFillRTX state update.
   */
  public void onXFillRTXStateChanged(XFillRTXStateUpdateProxy update) {
    WelvavexSsiGnssJNI.IXFillRTXStateListenerProxy_onXFillRTXStateChanged(swigCPtr, this, XFillRTXStateUpdateProxy.getCPtr(update), update);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IXFillRTXStateListenerProxy)
      equal = ((IXFillRTXStateListenerProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
