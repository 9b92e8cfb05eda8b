/*
 * Drives a target search through a handle. Callers check support with isParameterSupported,
 * isTargetSupported or listSupportedParameterTypes, build a parameter with createParameter, and
 * start with search. They follow progress through getSearchState or registered state-change
 * listeners, and can stop with cancelSearch. Every operation forwards this wrapper's handle and
 * the object itself to WelvavexSsiTotalStationJNI, and enum arguments travel as their swigValue
 * integers. delete releases the handle once, then defers to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSearchProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiSearchProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSearchProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiSearchProxy getSsiSearch(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSsiSearch(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    // A 0 result yields null. Otherwise the view is wrapped with ownership false.
    return (cPtr == 0) ? null : new ISsiSearchProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ISsiSearchProxy) {
      ISsiSearchProxy converted = (ISsiSearchProxy) obj;
      return converted.swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void addSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    // A null listener is sent as handle 0 by getCPtr. The listener object is passed alongside its
    // handle.
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_addSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_cancelSearch(swigCPtr, this);
  }

  public ISearchParameterProxy createParameter(SearchParameterTypeProxy searchParameterType) {
    // A null searchParameterType throws NullPointerException at swigValue before any native call.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_createParameter(swigCPtr, this, searchParameterType.swigValue());
    // Unlike the lookup above, the new parameter is wrapped with ownership true, so this wrapper
    // is the one marked to release it.
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, true);
  }

  public SearchStateProxy getSearchState() {
    // swigToEnum maps the integer state back to a SearchStateProxy constant.
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSearchState(swigCPtr, this));
  }

  public boolean isParameterSupported(SearchParameterTypeProxy searchParameterType) {
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isParameterSupported(swigCPtr, this, searchParameterType.swigValue());
  }

  public boolean isTargetSupported(ITargetProxy target) {
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isTargetSupported(swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  public SearchParameterTypeVector listSupportedParameterTypes() {
    // The vector is wrapped with ownership true, and no zero check is made here.
    return new SearchParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiSearchProxy_listSupportedParameterTypes(swigCPtr, this), true);
  }

  public void removeSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_removeSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void search(ISearchParameterProxy searchParameter) {
    // The parameter goes by handle, and a null parameter is sent as 0.
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_search(swigCPtr, this, ISearchParameterProxy.getCPtr(searchParameter), searchParameter);
  }

}
