/*
 * Holds a handle to a native vector of frame-rate codes. add stores a constant's swigValue, and
 * get turns a stored code back into a FrameRateProxy through swigToEnum. swigCMemOwn decides
 * whether delete, which finalize also calls, frees the native vector. Equality and hashing use the
 * native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FrameRateVector {
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native vector. The no-argument constructor sets it;
   * wrappers around borrowed pointers pass false.
   */
  protected boolean swigCMemOwn;

  public FrameRateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public FrameRateVector() {
    this(WelvavexSsiVisionJNI.new_FrameRateVector(), true);
  }

  public static long getCPtr(FrameRateVector obj) {
    // A null wrapper maps to address 0 for native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(FrameRateProxy x) {
    // Passing a null x throws NullPointerException in Java before the native call.
    WelvavexSsiVisionJNI.FrameRateVector_add(swigCPtr, this, x.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.FrameRateVector_size(swigCPtr, this);
  }

  public FrameRateProxy get(int i) {
    return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.FrameRateVector_get(swigCPtr, this, i));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete or a later finalize
        // cannot free the vector twice.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameRateVector(swigCPtr);
      }
      // The handle is zeroed even when not owned, so this wrapper stops referring to the native
      // vector.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FrameRateVector)
      equal = (((FrameRateVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit address to int, consistent with equals comparing addresses.
    return (int) swigCPtr;
  }
}
