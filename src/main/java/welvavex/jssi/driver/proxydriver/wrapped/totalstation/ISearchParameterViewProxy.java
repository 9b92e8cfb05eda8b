/*
 * Wraps a native search parameter holding a search view, read and written as SearchViewProxy
 * values that are converted to and from integers for the JNI calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterViewProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterViewProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterViewProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    // Lets garbage collection free an owned native object that was never deleted explicitly;
    // delete does nothing once the address is zero, so an earlier call makes this harmless.
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterViewProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level has cleared swigCMemOwn, so the base only zeroes its own address and
    // frees nothing.
    super.delete();
  }

  /**
   * Gets the desired search view.
   * 
   * @return Search view
   */

  public SearchViewProxy getSearchView() {
    return SearchViewProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_getSearchView(swigCPtr, this));
  }

  /**
   * Sets the desired search view.
   * 
   * @param view Search view
   */

  public void setSearchView(SearchViewProxy view) {
    // A null view throws NullPointerException before reaching native code.
    WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_setSearchView(swigCPtr, this, view.swigValue());
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterViewProxy) {
      ISearchParameterViewProxy other = (ISearchParameterViewProxy) obj;
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
