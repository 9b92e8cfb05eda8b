/*
 * Wraps a list of ResolutionTypeProxy values held outside the Java heap, such as the owned one
 * from IScanParameterProxy.listAllScanResolutionTypes. The no-argument constructor creates an
 * empty owned list. add and get convert with swigValue and swigToEnum, and size returns a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ResolutionTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ResolutionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ResolutionTypeVector() {
    this(WelvavexSsiScannerJNI.new_ResolutionTypeVector(), true);
  }

  public static long getCPtr(ResolutionTypeVector vector) {
    return vector == null ? 0 : vector.swigCPtr;
  }

  public void add(ResolutionTypeProxy x) {
    // A null x throws NullPointerException before the call.
    WelvavexSsiScannerJNI.ResolutionTypeVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * Idempotent: frees only when owned, then zeros the address so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ResolutionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof ResolutionTypeVector) && (((ResolutionTypeVector)other).swigCPtr == swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public ResolutionTypeProxy get(int n) {
    // n is passed unchanged as the index; the int result becomes a constant through swigToEnum.
    return ResolutionTypeProxy.swigToEnum(WelvavexSsiScannerJNI.ResolutionTypeVector_get(swigCPtr, this, n));
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the address, e.g. 0x100000010 gives 16.
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.ResolutionTypeVector_size(swigCPtr, this);
  }
}
