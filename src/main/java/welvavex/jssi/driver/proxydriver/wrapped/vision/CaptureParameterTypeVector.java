/*
 * Java handle to a native vector of capture parameter types, keeping the pointer and whether this
 * object owns it. add and get convert elements through swigValue() and swigToEnum, and size
 * reports the native count as a long. Equality and hash depend on the pointer alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CaptureParameterTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public CaptureParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Allocates a new native vector and takes ownership of it.
   */
  public CaptureParameterTypeVector() {
    this(WelvavexSsiVisionJNI.new_CaptureParameterTypeVector(), true);
  }

  public static long getCPtr(CaptureParameterTypeVector obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  public void add(CaptureParameterTypeProxy x) {
    WelvavexSsiVisionJNI.CaptureParameterTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_CaptureParameterTypeVector(swigCPtr);
      }
      // Zeroed even when the memory is not owned, so a repeated delete does nothing.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return ((obj instanceof CaptureParameterTypeVector) && ((CaptureParameterTypeVector) obj).swigCPtr == swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public CaptureParameterTypeProxy get(int index) {
    return CaptureParameterTypeProxy
        .swigToEnum(WelvavexSsiVisionJNI.CaptureParameterTypeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.CaptureParameterTypeVector_size(swigCPtr, this);
  }
}
