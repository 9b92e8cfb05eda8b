/*
 * Java side of a native search progress listener. The no-argument constructor creates a native
 * object owned by Java and connects it to this instance so native progress calls can reach Java
 * overrides of searchProgressChanged. The ownership methods move the duty of freeing the native
 * object between Java and native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Listener for progress events during search. Progress of the search is reported in
 * SearchProgressEventProxy.
 */
public class ISearchProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISearchProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void swigDirectorDisconnect() {
    // Dropping ownership first makes delete only clear the address, leaving the native object in
    // place.
    swigCMemOwn = false;
    delete();
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // Both sides are updated: the flag controls whether Java's delete frees the object, and the
    // native call passes the same choice to native code.
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public ISearchProgressListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ISearchProgressListenerProxy(), true);
    // Must follow this(...) so that swigCPtr and swigCMemOwn are already set when the instance is
    // registered with native code.
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Called every time the search progress has changed.
   * @param event the search progress event.
   */
  public void searchProgressChanged(SearchProgressEventProxy event) {
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_searchProgressChanged(swigCPtr, this, SearchProgressEventProxy.getCPtr(event), event);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchProgressListenerProxy) {
      ISearchProgressListenerProxy other = (ISearchProgressListenerProxy) obj;
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
