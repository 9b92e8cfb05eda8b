/*
 * Wraps a native vector of radio protocol types, storing each entry as the constant's int code.
 * get maps codes back through swigToEnum, and delete frees the native side only when this wrapper
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RadioProtocolTypeVector
{
  /**
   * True only for wrappers that own their native vector, such as those from the no-argument
   * constructor.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public RadioProtocolTypeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public RadioProtocolTypeVector()
  {
    this(WelvavexSsiGnssJNI.new_RadioProtocolTypeVector(), true);
  }

  public static long getCPtr(RadioProtocolTypeVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(RadioProtocolTypeProxy t)
  {
    // Stores the code rather than the Java object, so the constant is rebuilt from its code on
    // get.
    WelvavexSsiGnssJNI.RadioProtocolTypeVector_add(this.swigCPtr, this, t.swigValue());
  }

  public void finalize()
  {
    delete();
  }

  /**
   * Synchronized so that two threads cannot free the same pointer; afterwards the pointer is 0 and
   * further calls are no-ops.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RadioProtocolTypeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj)
  {
    // Compares native pointers, so two wrappers of one vector are equal even when created
    // separately.
    return ((obj instanceof RadioProtocolTypeVector)) && (((RadioProtocolTypeVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public RadioProtocolTypeProxy get(int index) {
    // An unrecognised native code makes swigToEnum throw IllegalArgumentException.
    return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RadioProtocolTypeVector_get(this.swigCPtr, this, index));
  }

  public long size() {
    return WelvavexSsiGnssJNI.RadioProtocolTypeVector_size(this.swigCPtr, this);
  }
}
