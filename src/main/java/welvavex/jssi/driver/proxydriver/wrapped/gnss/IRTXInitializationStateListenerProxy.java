/*
 * Wraps a native RTX initialization-state listener behind a Java handle: swigCPtr holds its
 * address and swigCMemOwn decides whether delete frees it. The no-argument constructor creates,
 * owns and links a new native object, the ownership methods move the duty to free it, and delete
 * or finalize release it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTXInitializationStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IRTXInitializationStateListenerProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public IRTXInitializationStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IRTXInitializationStateListenerProxy(), true);
    // Runs after this(...) has set swigCPtr and swigCMemOwn, because both are passed in to link
    // the native object to this instance.
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_director_connect(
      this,
      swigCPtr,
      swigCMemOwn,
      true
    );
  }

  public static long getCPtr(IRTXInitializationStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.
        delete_IRTXInitializationStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRTXInitializationStateListenerProxy)
      equal = ((IRTXInitializationStateListenerProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Passing initState as well as its address keeps it reachable, so its finalizer cannot run
   * during the native call; a null initState sends address 0.
   */
  public void onRTXInitializationStateUpdate(RTXInitializationStateUpdateProxy initState) {
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_onRTXInitializationStateUpdate(
      swigCPtr,
      this,
      RTXInitializationStateUpdateProxy.getCPtr(initState),
      initState
    );
  }

  /**
   * Ownership is cleared first, so delete only zeroes swigCPtr and never frees the native object.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_change_ownership(
      this,
      swigCPtr,
      false
    );
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_change_ownership(
      this,
      swigCPtr,
      true
    );
  }
}
