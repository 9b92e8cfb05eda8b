package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * Wraps a native search-mode parameter and the list of modes the driver supports.
 */
public class ISearchParameterModeProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // After the first call the pointer is zero, so later calls skip the native delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before freeing so the parent's delete will not free the object again.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Gets search mode.
   * 
   * @return Search mode.
   */

  public SearchModeProxy getSearchMode() {
    return SearchModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_getSearchMode(swigCPtr, this));
  }

  /**
   * Checks whether the driver supports search mode.
   * 
   * @param mode
   *          SearchMode to check.
   * @return true if the driver supports the search mode otherwise false.
   */

  public boolean isSupported(SearchModeProxy mode) {
    // A null mode throws a NullPointerException here before the native call.
    return WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_isSupported(swigCPtr, this, mode.swigValue());
  }

  /**
   * Lists supported search modes.
   * 
   * @return Vector containing supported search modes
   */

  public SearchModeVector listSupportedSearchModes() {
    // The returned vector owns its native memory, so it is freed by its own delete or finalize.
    return new SearchModeVector(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_listSupportedSearchModes(swigCPtr, this), true);
  }

  /**
   * Sets search mode.
   * 
   * @param mode
   *          Search mode.
   */

  public void setSearchMode(SearchModeProxy mode) {
    // A null mode throws here; checking isSupported first is up to the caller.
    WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_setSearchMode(swigCPtr, this, mode.swigValue());
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterModeProxy) {
      ISearchParameterModeProxy other = (ISearchParameterModeProxy) obj;
      // Equality compares native addresses only.
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
