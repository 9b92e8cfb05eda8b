/*
 * Wraps a native vector of target-lock mode values behind JNI calls, keeping its address in
 * swigCPtr and an ownership flag in swigCMemOwn. add passes each element as its swigValue() int,
 * and get turns the returned int back into a proxy with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Prism360DegreeTargetLockModeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Prism360DegreeTargetLockModeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public Prism360DegreeTargetLockModeVector()
  {
    this(WelvavexSsiTotalStationJNI.new_Prism360DegreeTargetLockModeVector(), true);
  }
  
  public static long getCPtr(Prism360DegreeTargetLockModeVector vector)
  {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  public void add(Prism360DegreeTargetLockModeProxy value)
  {
    WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_add(this.swigCPtr, this, value.swigValue());
  }
  
  /**
   * Clearing the flag before the native free and zeroing the address afterwards turns any second
   * call, such as the one from finalize, into a no-op.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_Prism360DegreeTargetLockModeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof Prism360DegreeTargetLockModeVector)) {
      equal = ((Prism360DegreeTargetLockModeVector)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public Prism360DegreeTargetLockModeProxy get(int i)
  {
    return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_get(this.swigCPtr, this, i));
  }
  
  public int hashCode()
  {
    // Truncates the address to an int, which matches equals because equals compares only
    // addresses.
    return (int)this.swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_size(this.swigCPtr, this);
  }
}
