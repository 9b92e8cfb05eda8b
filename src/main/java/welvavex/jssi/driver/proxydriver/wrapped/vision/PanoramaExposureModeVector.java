/*
 * Wraps a handle to a list of PanoramaExposureModeProxy values. add sends each mode's swigValue
 * number, and get turns the stored number back into a constant with swigToEnum. Equality and
 * hashing compare the list handle, not the contents.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaExposureModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaExposureModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public PanoramaExposureModeVector() {
    this(WelvavexSsiVisionJNI.new_PanoramaExposureModeVector(), true);
  }

  public static long getCPtr(PanoramaExposureModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A wrapper built with ownership false only zeroes its handle here; an owning one calls
   * delete_PanoramaExposureModeVector exactly once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaExposureModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof PanoramaExposureModeVector &&
                ((PanoramaExposureModeVector) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the handle remain, so handles that differ only above bit 31 share a
    // hash value.
    return (int)swigCPtr;
  }

  public void add(PanoramaExposureModeProxy x) {
    WelvavexSsiVisionJNI.PanoramaExposureModeVector_add(swigCPtr, this, x.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.PanoramaExposureModeVector_size(swigCPtr, this);
  }

  public PanoramaExposureModeProxy get(int n) {
    return PanoramaExposureModeProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaExposureModeVector_get(swigCPtr, this, n));
  }
}
