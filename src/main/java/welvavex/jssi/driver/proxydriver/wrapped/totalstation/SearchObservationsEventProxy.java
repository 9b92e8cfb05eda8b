/*
 * Wraps a native search-observations event that carries an observation container. It is either
 * created from a TSObservationContainerProxy, taking ownership, or adopted from an existing
 * address with the ownership the caller passes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchObservationsEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public SearchObservationsEventProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Passes both the address and the Java object of observation, and a null observation becomes
   * address 0 through getCPtr.
   */
  public SearchObservationsEventProxy(TSObservationContainerProxy observation)
  {
    this(WelvavexSsiTotalStationJNI.new_SearchObservationsEventProxy(TSObservationContainerProxy.getCPtr(observation), observation), true);
  }
  
  public static long getCPtr(SearchObservationsEventProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchObservationsEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof SearchObservationsEventProxy)) {
      equal = ((SearchObservationsEventProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  /**
   * The returned wrapper is built with ownership false, so deleting it never frees the native
   * container.
   */
  public TSObservationContainerProxy getObservation()
  {
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.SearchObservationsEventProxy_getObservation(this.swigCPtr, this), false);
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
}
