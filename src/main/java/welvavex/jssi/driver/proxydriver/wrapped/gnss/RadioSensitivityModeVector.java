/*
 * Wraps a native vector of radio sensitivity modes, passing each mode to native code as its int
 * code and converting codes back on get. The pointer plus an ownership flag control whether delete
 * releases the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RadioSensitivityModeVector
{
  /**
   * Says whether delete should free the native vector; a wrapper built around a borrowed pointer
   * passes false.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public RadioSensitivityModeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public RadioSensitivityModeVector()
  {
    // Creates a fresh native vector that this wrapper owns.
    this(WelvavexSsiGnssJNI.new_RadioSensitivityModeVector(), true);
  }

  public static long getCPtr(RadioSensitivityModeVector obj) {
    // Lets native calls accept a null wrapper as pointer 0.
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(RadioSensitivityModeProxy t)
  {
    WelvavexSsiGnssJNI.RadioSensitivityModeVector_add(this.swigCPtr, this, t.swigValue());
  }

  public void finalize()
  {
    delete();
  }

  /**
   * Frees the vector at most once, then zeroes the pointer so finalize and later calls do nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RadioSensitivityModeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj)
  {
    return ((obj instanceof RadioSensitivityModeVector)) && (((RadioSensitivityModeVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    // Truncates the long pointer to int; equal pointers always give equal hashes.
    return (int)this.swigCPtr;
  }

  public RadioSensitivityModeProxy get(int index) {
    // swigToEnum throws IllegalArgumentException if the stored code has no matching constant.
    return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiGnssJNI.RadioSensitivityModeVector_get(this.swigCPtr, this, index));
  }

  public long size() {
    return WelvavexSsiGnssJNI.RadioSensitivityModeVector_size(this.swigCPtr, this);
  }
}
