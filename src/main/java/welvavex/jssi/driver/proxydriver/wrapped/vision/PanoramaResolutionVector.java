/*
 * Wraps a handle to a list of PanoramaResolutionProxy values. Entries are stored as swigValue
 * numbers and read back through swigToEnum, so get returns a constant rather than a new wrapper.
 * delete releases the list only while swigCMemOwn is set.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaResolutionVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PanoramaResolutionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public PanoramaResolutionVector() {
    this(WelvavexSsiVisionJNI.new_PanoramaResolutionVector(), true);
  }

  public static long getCPtr(PanoramaResolutionVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * synchronized stops a finalizer and an explicit call from both passing the ownership check and
   * releasing the list twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_PanoramaResolutionVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof PanoramaResolutionVector &&
                ((PanoramaResolutionVector) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void add(PanoramaResolutionProxy x) {
    WelvavexSsiVisionJNI.PanoramaResolutionVector_add(swigCPtr, this, x.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.PanoramaResolutionVector_size(swigCPtr, this);
  }

  /**
   * The index is forwarded unchanged, with no bounds check on the Java side.
   */
  public PanoramaResolutionProxy get(int n) {
    return PanoramaResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.PanoramaResolutionVector_get(swigCPtr, this, n));
  }
}
