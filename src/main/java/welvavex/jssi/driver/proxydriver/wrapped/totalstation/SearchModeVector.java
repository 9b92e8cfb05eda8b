/*
 * Holds a native vector of search modes behind JNI, addressed by swigCPtr. add sends each
 * SearchModeProxy as its swigValue() int, and get converts the stored int back with
 * SearchModeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchModeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public SearchModeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public SearchModeVector()
  {
    this(WelvavexSsiTotalStationJNI.new_SearchModeVector(), true);
  }
  
  /**
   * A null vector yields address 0 instead of throwing.
   */
  public static long getCPtr(SearchModeVector vector)
  {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  public void add(SearchModeProxy value)
  {
    WelvavexSsiTotalStationJNI.SearchModeVector_add(this.swigCPtr, this, value.swigValue());
  }
  
  /**
   * The flag is cleared before the native free and the address zeroed after it, so a second call
   * or finalize does nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchModeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof SearchModeVector)) {
      equal = ((SearchModeVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public SearchModeProxy get(int i)
  {
    return SearchModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchModeVector_get(this.swigCPtr, this, i));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiTotalStationJNI.SearchModeVector_size(this.swigCPtr, this);
  }
}
