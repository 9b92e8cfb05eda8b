/*
 * Wraps a native vector of feature types; each entry is stored as its int code and turned back
 * into a constant on read. The wrapper keeps the native pointer and a flag that decides whether
 * delete frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKFeatureTypeVector
{
  /**
   * When true, delete frees the native vector; the no-argument constructor sets it.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public RTKFeatureTypeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public RTKFeatureTypeVector()
  {
    this(WelvavexSsiGnssJNI.new_RTKFeatureTypeVector(), true);
  }

  public static long getCPtr(RTKFeatureTypeVector obj) {
    // A null wrapper maps to pointer 0.
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(RTKFeatureTypeProxy t)
  {
    // Only the constant's code crosses to native code.
    WelvavexSsiGnssJNI.RTKFeatureTypeVector_add(this.swigCPtr, this, t.swigValue());
  }

  public void finalize()
  {
    delete();
  }

  /**
   * The pointer is zeroed afterwards, so a later delete or finalize does nothing; a non-owning
   * wrapper only drops the pointer.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RTKFeatureTypeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj)
  {
    // Equality means the same native pointer, not the same contents.
    return ((obj instanceof RTKFeatureTypeVector)) && (((RTKFeatureTypeVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public RTKFeatureTypeProxy get(int index) {
    // swigToEnum throws IllegalArgumentException if the native side returns a code with no
    // constant.
    return RTKFeatureTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RTKFeatureTypeVector_get(this.swigCPtr, this, index));
  }

  public long size() {
    return WelvavexSsiGnssJNI.RTKFeatureTypeVector_size(this.swigCPtr, this);
  }


}
