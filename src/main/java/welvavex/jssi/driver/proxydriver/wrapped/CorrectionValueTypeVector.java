/*
 * Wraps a native list of correction value types that it holds by address. Enum constants are
 * stored natively as their swigValue integers and turned back into constants with swigToEnum on
 * read. A list made with the no-argument constructor is owned and freed once, by an explicit
 * delete or by finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CorrectionValueTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CorrectionValueTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CorrectionValueTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared first and the address zeroed last, so finalize running after a manual
   * delete has nothing left to free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CorrectionValueTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CorrectionValueTypeVector() {
    this(WelvavexSsiCommonJNI.new_CorrectionValueTypeVector(), true);
  }

  public CorrectionValueTypeProxy get(int index) {
    // The native integer at the index is mapped back to a constant through swigToEnum.
    return CorrectionValueTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CorrectionValueTypeVector_get(swigCPtr, this, index));
  }

  public void add(CorrectionValueTypeProxy value) {
    // Passing null fails with NullPointerException at swigValue, before the native call.
    WelvavexSsiCommonJNI.CorrectionValueTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.CorrectionValueTypeVector_size(swigCPtr, this);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof CorrectionValueTypeVector)
            return ((CorrectionValueTypeVector)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // Truncating the 64-bit address to an int means different addresses can share a hash
          // code.
          return (int)swigCPtr;
        }

}
