/*
 * Keeps a native vector of data streams behind a pointer, sending each stream as its int code and
 * decoding codes back on get. Ownership decides whether delete releases the native vector or only
 * forgets it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXDataStreamVector
{
  /**
   * Set by the no-argument constructor, so only wrappers that created their vector free it.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public RTXDataStreamVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public RTXDataStreamVector()
  {
    this(WelvavexSsiGnssJNI.new_RTXDataStreamVector(), true);
  }

  public static long getCPtr(RTXDataStreamVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(RTXDataStreamProxy t)
  {
    // Adding sends t.swigValue(), so a null t throws NullPointerException before any native call.
    WelvavexSsiGnssJNI.RTXDataStreamVector_add(this.swigCPtr, this, t.swigValue());
  }

  public void finalize()
  {
    delete();
  }

  /**
   * Clearing the flag and the pointer makes repeated calls harmless, including the call from
   * finalize.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RTXDataStreamVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj)
  {
    return ((obj instanceof RTXDataStreamVector)) && (((RTXDataStreamVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    // Keeps the low 32 bits of the pointer, which matches equals because equal pointers hash
    // alike.
    return (int)this.swigCPtr;
  }

  public RTXDataStreamProxy get(int index) {
    // An unknown code from the native side makes swigToEnum throw IllegalArgumentException.
    return RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.RTXDataStreamVector_get(this.swigCPtr, this, index));
  }

  public long size() {
    return WelvavexSsiGnssJNI.RTXDataStreamVector_size(this.swigCPtr, this);
  }
}
