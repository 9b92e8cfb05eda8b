/*
 * Gives Java code access to a native multi-target search interface by forwarding calls, by native
 * address, to the JNI bridge class. A caller gets the proxy through getSsiMultiTargetSearch,
 * checks or lists supported search parameter types, builds parameters with createParameter, and
 * passes them to search in a SearchParameterVector. Three listener kinds, for observations,
 * progress and state changes, are added and removed in matching pairs. The native address is
 * shared with the base class through an upcast, and delete detaches both levels in turn.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMultiTargetSearchProxy extends ISsiInterfaceProxy {
  /**
   * Derived native address used in every forwarded call; zero after delete.
   */
  private long swigCPtr;

  public ISsiMultiTargetSearchProxy(long cPtr, boolean cMemoryOwn) {
    // Native upcast converts the derived address to the base type for the superclass constructor.
    super(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiMultiTargetSearchProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiMultiTargetSearchProxy getSsiMultiTargetSearch(ISsiInterfaceProxy ssiInterface) {
    // Zero from the native side becomes null; a non-zero address is wrapped without ownership, so
    // delete does not free it.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSsiMultiTargetSearch(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiMultiTargetSearchProxy(cPtr, false);
  }

  public void addSearchObservationsListener(ISearchObservationsListenerProxy listener) {
    // Both the native address and the listener object are passed; a null listener yields address
    // zero through its getCPtr.
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchObservationsListener(swigCPtr, this, ISearchObservationsListenerProxy.getCPtr(listener), listener);
  }

  public void addSearchProgressListener(ISearchProgressListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchProgressListener(swigCPtr, this, ISearchProgressListenerProxy.getCPtr(listener), listener);
  }

  public void addSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_cancelSearch(swigCPtr, this);
  }

  public ISearchParameterProxy createParameter(SearchParameterTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_createParameter(swigCPtr, this, type.swigValue());
    // Parameters created here are owned by their proxies, so each is freed when its proxy is
    // deleted or finalized.
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, true);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is reset before freeing, so a later delete or finalize call skips the native
        // delete.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMultiTargetSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiMultiTargetSearchProxy)
      equal = (((ISsiMultiTargetSearchProxy)obj).swigCPtr == swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
            // Running delete at finalization frees an owned native object that was never deleted
            // explicitly.
            delete();
  }

  public SearchStateProxy getSearchState() {
    // The native state value is mapped back to its enum constant by swigToEnum.
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSearchState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean isSearchParameterSupported(SearchParameterTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_isSearchParameterSupported(swigCPtr, this, type.swigValue());
  }

  public SearchParameterTypeVector listSupportedSearchParameterTypes() {
    // The returned vector owns its native storage.
    return new SearchParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_listSupportedSearchParameterTypes(swigCPtr, this), true);
  }

  public void removeSearchObservationsListener(ISearchObservationsListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchObservationsListener(swigCPtr, this, ISearchObservationsListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchProgressListener(ISearchProgressListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchProgressListener(swigCPtr, this, ISearchProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void search(SearchParameterVector parameters) {
    // The vector's native address is passed with the vector itself, mirroring how this proxy
    // passes its own address and itself.
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_search(swigCPtr, this, SearchParameterVector.getCPtr(parameters), parameters);
  }

}
