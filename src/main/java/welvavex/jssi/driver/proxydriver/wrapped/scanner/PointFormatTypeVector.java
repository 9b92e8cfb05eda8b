/*
 * Wraps a list of PointFormatTypeProxy values held outside the Java heap, such as the one returned
 * by IScanParameterProxy.listAllPointFormatTypes. Values cross as ints: add sends x.swigValue()
 * and get maps the returned int back through swigToEnum. The no-argument constructor creates a new
 * empty list that this proxy owns and frees on delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class PointFormatTypeVector
{
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public PointFormatTypeVector(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public PointFormatTypeVector()
  {
    this(WelvavexSsiScannerJNI.new_PointFormatTypeVector(), true);
  }
  
  public static long getCPtr(PointFormatTypeVector vector)
  {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  public void add(PointFormatTypeProxy x)
  {
    // A null x throws NullPointerException before any call is made.
    WelvavexSsiScannerJNI.PointFormatTypeVector_add(this.swigCPtr, this, x.swigValue());
  }
  
  /**
   * Idempotent: frees only when owned, then zeros the address.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_PointFormatTypeVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object other)
  {
    return ((other instanceof PointFormatTypeVector)) && (((PointFormatTypeVector)other).swigCPtr == this.swigCPtr);
  }
  
  public void finalize()
  {
    delete();
  }
  
  /**
   * Index r is passed through unchanged; it is an int while size() reports a long.
   */
  public PointFormatTypeProxy get(int r)
  {
    return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.PointFormatTypeVector_get(this.swigCPtr, this, r));
  }
  
  public int hashCode()
  {
    // Low 32 bits of the address, consistent with equals.
    return (int)this.swigCPtr;
  }
  
  public long size()
  {
    return WelvavexSsiScannerJNI.PointFormatTypeVector_size(this.swigCPtr, this);
  }
}
