/*
 * Wraps a native search-state listener in a Java object that holds its native address and a flag
 * saying whether Java owns it. The no-argument constructor creates the native listener, owned by
 * Java, and connects it back to this object. searchStateChanged passes an event across JNI. The
 * ownership methods move the job of freeing the native object between Java and native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISearchStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs at most once in effect, because the address is zeroed after the first call. Later calls,
   * including the one from finalize, do nothing. The native object is freed only while Java owns
   * it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object o) {
    return (o instanceof ISearchStateChangedListenerProxy) && ((ISearchStateChangedListenerProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public ISearchStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ISearchStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void searchStateChanged(SearchStateChangedEventProxy e) {
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_searchStateChanged(swigCPtr, this, SearchStateChangedEventProxy.getCPtr(e), e);
  }

  public void swigDirectorDisconnect() {
    // Ownership is cleared first, so the delete that follows only zeroes the address and leaves
    // the native object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
