/*
 * Wraps a native survey state listener, held by its address, so Java code can receive and forward
 * survey state updates. A Java subclass is built with the no-argument constructor, which creates
 * the native listener and connects this object to it so native calls to onSurveyStateChanged can
 * reach the Java override. The ownership flag then decides whether delete, or finalize on
 * collection, frees the native listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Listener for survey state updates. */
public class ISurveyStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISurveyStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null listener is passed on as address 0.
   */
  public static long getCPtr(ISurveyStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * A second call does nothing because the address is zeroed, and the native listener is freed
   * only when this wrapper owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISurveyStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Ownership is cleared before delete, so the native listener stays alive and only this
    // wrapper's address is dropped.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public ISurveyStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ISurveyStateListenerProxy(), true);
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /** 
   * Invoked when the survey state changes.
   * \param update The survey state update.
   */
  public void onSurveyStateChanged(SurveyStateUpdateProxy update) {
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_onSurveyStateChanged(swigCPtr, this, SurveyStateUpdateProxy.getCPtr(update), update);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISurveyStateListenerProxy)
      equal = ((ISurveyStateListenerProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
