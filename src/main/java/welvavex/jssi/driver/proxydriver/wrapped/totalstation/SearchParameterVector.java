/*
 * Wraps a native vector of search parameter objects. Unlike the enum vectors, it passes and
 * returns elements as native addresses rather than int codes, and the vector's own address lives
 * in swigCPtr with ownership in swigCMemOwn.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public SearchParameterVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public SearchParameterVector()
  {
    this(WelvavexSsiTotalStationJNI.new_SearchParameterVector(), true);
  }
  
  public static long getCPtr(SearchParameterVector vector)
  {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  /**
   * Sends value's address from getCPtr along with the Java object, and a null value becomes
   * address 0.
   */
  public void add(ISearchParameterProxy value)
  {
    WelvavexSsiTotalStationJNI.SearchParameterVector_add(this.swigCPtr, this, ISearchParameterProxy.getCPtr(value), value);
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchParameterVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof SearchParameterVector)) {
      equal = ((SearchParameterVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  /**
   * A zero address from native code yields null. Any other address is wrapped without ownership,
   * so deleting the returned proxy does not free the element.
   */
  public ISearchParameterProxy get(int i)
  {
    ISearchParameterProxy result = null;
    long cPtr = WelvavexSsiTotalStationJNI.SearchParameterVector_get(this.swigCPtr, this, i);
    if (cPtr != 0L) {
      result = new ISearchParameterProxy(cPtr, false);
    }
    return result;
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiTotalStationJNI.SearchParameterVector_size(this.swigCPtr, this);
  }
}
