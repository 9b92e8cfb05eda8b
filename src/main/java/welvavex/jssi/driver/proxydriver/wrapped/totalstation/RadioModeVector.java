/*
 * Holds a native vector of radio modes behind JNI, addressed by swigCPtr. add sends each
 * RadioModeProxy as its int code, and get turns the stored int back into a constant through
 * swigToEnum, which fails for a code with no matching constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class RadioModeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public RadioModeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public RadioModeVector()
  {
    this(WelvavexSsiTotalStationJNI.new_RadioModeVector(), true);
  }
  
  /**
   * Null maps to address 0, so native code receives a null pointer.
   */
  public static long getCPtr(RadioModeVector vector)
  {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  public void add(RadioModeProxy value)
  {
    WelvavexSsiTotalStationJNI.RadioModeVector_add(this.swigCPtr, this, value.swigValue());
  }
  
  /**
   * The flag is cleared first and the address zeroed afterwards, so later calls and finalize skip
   * the native free.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_RadioModeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof RadioModeVector)) {
      equal = ((RadioModeVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public RadioModeProxy get(int i)
  {
    return RadioModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.RadioModeVector_get(this.swigCPtr, this, i));
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiTotalStationJNI.RadioModeVector_size(this.swigCPtr, this);
  }
}
