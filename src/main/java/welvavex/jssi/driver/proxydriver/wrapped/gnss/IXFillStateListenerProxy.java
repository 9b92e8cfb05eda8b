/*
 * Wraps a native xFill state listener by its address so xFill state updates can be received and
 * forwarded from Java. The no-argument constructor creates the native listener and connects this
 * object to it, letting native calls to onXFillStateChanged reach a Java override. The ownership
 * flag decides whether delete or finalize frees the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Listener for xFill state updates. */
public class IXFillStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Stores the address without checking it; an address of 0 makes delete do nothing.
   */
  public IXFillStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IXFillStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized so concurrent calls cannot free the same native listener twice; the zeroed
   * address makes later calls no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IXFillStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public IXFillStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IXFillStateListenerProxy(), true);
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /** 
   * Invoked when the xFill state changes.
   * \param update The xFill state update.
   */
  public void onXFillStateChanged(XFillStateUpdateProxy update) {
    WelvavexSsiGnssJNI.IXFillStateListenerProxy_onXFillStateChanged(swigCPtr, this, XFillStateUpdateProxy.getCPtr(update), update);
  }

  public boolean equals(Object obj) {
    // Equality means the same native address, so a wrapper created with this constructor is never
    // equal to one wrapping another listener.
    boolean equal = false;
    if (obj instanceof IXFillStateListenerProxy)
      equal = ((IXFillStateListenerProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
