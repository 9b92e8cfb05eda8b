/*
 * Wraps a handle to a list of IPanoramicCaptureParameterProxy entries. The no-argument constructor
 * creates the list and owns it; the two-argument form adopts an existing handle with whatever
 * ownership the caller states. add, size and get pass the handle together with this object to
 * WelvavexSsiVisionJNI, and delete releases the list at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramicCaptureParameterVector {
  private long swigCPtr;
  /**
   * When true, delete must release the handle; it is reset before the release call so later
   * deletes skip it.
   */
  protected boolean swigCMemOwn;

  public IPanoramicCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IPanoramicCaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_IPanoramicCaptureParameterVector(), true);
  }

  public static long getCPtr(IPanoramicCaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramicCaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof IPanoramicCaptureParameterVector &&
                ((IPanoramicCaptureParameterVector) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits, so handle 0x100000010 hashes to 16; equals still tells
    // such handles apart.
    return (int)swigCPtr;
  }

  public void add(IPanoramicCaptureParameterProxy x) {
    WelvavexSsiVisionJNI.IPanoramicCaptureParameterVector_add(swigCPtr, this, IPanoramicCaptureParameterProxy.getCPtr(x), x);
  }

  public long size() {
    return WelvavexSsiVisionJNI.IPanoramicCaptureParameterVector_size(swigCPtr, this);
  }

  /**
   * A zero handle becomes null; any other handle is wrapped with ownership false, so the returned
   * proxy does not claim the element.
   */
  public IPanoramicCaptureParameterProxy get(int n) {
    long cPtr = WelvavexSsiVisionJNI.IPanoramicCaptureParameterVector_get(swigCPtr, this, n);
    return (cPtr == 0) ? null : new IPanoramicCaptureParameterProxy(cPtr, false);
  }
}
