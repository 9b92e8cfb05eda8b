/*
 * Holds a native vector of search parameter types behind JNI, addressed by swigCPtr. Elements
 * cross as ints: add passes swigValue(), and get maps the result back with
 * SearchParameterTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public SearchParameterTypeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public SearchParameterTypeVector()
  {
    this(WelvavexSsiTotalStationJNI.new_SearchParameterTypeVector(), true);
  }
  
  /**
   * Returns 0 for null so a missing vector reaches native code as a null address.
   */
  public static long getCPtr(SearchParameterTypeVector vector)
  {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  public void add(SearchParameterTypeProxy value)
  {
    WelvavexSsiTotalStationJNI.SearchParameterTypeVector_add(this.swigCPtr, this, value.swigValue());
  }
  
  /**
   * Frees only when owned; the address is zeroed either way, which makes repeat calls, including
   * the one from finalize, harmless.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchParameterTypeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof SearchParameterTypeVector)) {
      equal = ((SearchParameterTypeVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public SearchParameterTypeProxy get(int i)
  {
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchParameterTypeVector_get(this.swigCPtr, this, i));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiTotalStationJNI.SearchParameterTypeVector_size(this.swigCPtr, this);
  }
}
