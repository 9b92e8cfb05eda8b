/*
 * Wraps a list of PresetTypeProxy values held outside the Java heap. The no-argument constructor
 * creates an empty list owned by this proxy. add and get convert between constants and ints with
 * swigValue and swigToEnum, and size reports the count as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class PresetTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public PresetTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public PresetTypeVector() {
    this(WelvavexSsiScannerJNI.new_PresetTypeVector(), true);
  }

  public static long getCPtr(PresetTypeVector vector) {
    return vector == null ? 0 : vector.swigCPtr;
  }

  public void add(PresetTypeProxy x) {
    // A null x throws NullPointerException before the call.
    WelvavexSsiScannerJNI.PresetTypeVector_add(swigCPtr, this, x.swigValue());
  }

  /**
   * Idempotent: ownership is cleared before the free and the address zeroed after.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_PresetTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    // Equal exactly when both wrap the same address.
    return (other instanceof PresetTypeVector) && (((PresetTypeVector)other).swigCPtr == swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public PresetTypeProxy get(int n) {
    // n goes through unchanged as the index.
    return PresetTypeProxy.swigToEnum(WelvavexSsiScannerJNI.PresetTypeVector_get(swigCPtr, this, n));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiScannerJNI.PresetTypeVector_size(swigCPtr, this);
  }
}
