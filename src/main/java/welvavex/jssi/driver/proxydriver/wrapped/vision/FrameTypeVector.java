/*
 * Wraps a native vector of frame-type codes through the handle swigCPtr. add passes
 * FrameTypeProxy.swigValue() across JNI, and get maps each stored code back with
 * FrameTypeProxy.swigToEnum. The native vector is freed by delete, or by finalize through delete,
 * only when swigCMemOwn is true. Two wrappers are equal when they hold the same native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;

public class FrameTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public FrameTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public FrameTypeVector() {
    this(WelvavexSsiVisionJNI.new_FrameTypeVector(), true);
  }

  public static long getCPtr(FrameTypeVector obj) {
    // Returns 0 for null, so callers can pass a missing vector as a zero address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(FrameTypeProxy x) {
    // x must be non-null; its integer code, not the object, is what reaches native code.
    WelvavexSsiVisionJNI.FrameTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.FrameTypeVector_size(swigCPtr, this);
  }

  public FrameTypeProxy get(int i) {
    return FrameTypeProxy.swigToEnum(WelvavexSsiVisionJNI.FrameTypeVector_get(swigCPtr, this, i));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag first makes repeated delete calls and finalization free the vector at
        // most once.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FrameTypeVector)
      equal = (((FrameTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Uses the low 32 bits of the address, so equal wrappers always hash alike.
    return (int) swigCPtr;
  }
}
