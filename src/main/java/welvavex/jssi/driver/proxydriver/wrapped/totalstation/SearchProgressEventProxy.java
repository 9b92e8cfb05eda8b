/*
 * Wraps a native search-progress event holding a short progress value. It is either built from
 * that value, taking ownership, or adopted from an existing address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchProgressEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public SearchProgressEventProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public SearchProgressEventProxy(short searchProgress)
  {
    this(WelvavexSsiTotalStationJNI.new_SearchProgressEventProxy(searchProgress), true);
  }
  
  public static long getCPtr(SearchProgressEventProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Frees the native event only when owned, then zeroes swigCPtr so that finalize does nothing
   * afterwards.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchProgressEventProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof SearchProgressEventProxy)) {
      equal = ((SearchProgressEventProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  /**
   * Reads the value from the native event on each call, so it needs a wrapper on which delete has
   * not yet run.
   */
  public short getSearchProgress()
  {
    return WelvavexSsiTotalStationJNI.SearchProgressEventProxy_getSearchProgress(this.swigCPtr, this);
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
}
