/*
 * Wraps a native vector of file records. Records are passed in by pointer, and get returns
 * wrappers that borrow an element instead of owning it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoVector
{
  /**
   * True when this wrapper created the native vector and must free it in delete.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ReceiverFileInfoVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public ReceiverFileInfoVector()
  {
    this(WelvavexSsiGnssJNI.new_ReceiverFileInfoVector(), true);
  }

  public static long getCPtr(ReceiverFileInfoVector obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void add(ReceiverFileInfoProxy t)
  {
    // Sends t's pointer together with t itself; a null t sends pointer 0.
    WelvavexSsiGnssJNI.ReceiverFileInfoVector_add(this.swigCPtr, this, ReceiverFileInfoProxy.getCPtr(t), t);
  }

  public void finalize()
  {
    delete();
  }

  /**
   * Frees the vector only if owned, then zeroes the pointer so a repeated call or finalize does
   * nothing.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReceiverFileInfoVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj)
  {
    // Two wrappers are equal only when they share the native vector pointer.
    return ((obj instanceof ReceiverFileInfoVector)) && (((ReceiverFileInfoVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public ReceiverFileInfoProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.ReceiverFileInfoVector_get(this.swigCPtr, this, index);
    // Returns null for a zero pointer; otherwise the wrapper does not own the element, so delete
    // on it frees nothing, and clone yields an owned copy.
    return cPtr == 0L ? null : new ReceiverFileInfoProxy(cPtr, false);
  }

  public long size() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoVector_size(this.swigCPtr, this);
  }
}
