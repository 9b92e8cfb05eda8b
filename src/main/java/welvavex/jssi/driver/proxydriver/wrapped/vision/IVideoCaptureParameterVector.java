/*
 * Wraps a handle to a list of IVideoCaptureParameterProxy entries. The no-argument constructor
 * creates an owned list; the other constructor wraps an existing handle. Every accessor forwards
 * swigCPtr and this to WelvavexSsiVisionJNI, and delete frees the list only while ownership is
 * held.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoCaptureParameterVector {
  private long swigCPtr;
  /**
   * Ownership flag read by delete; false means this wrapper only borrows the list.
   */
  protected boolean swigCMemOwn;

  public IVideoCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IVideoCaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_IVideoCaptureParameterVector(), true);
  }

  public static long getCPtr(IVideoCaptureParameterVector obj) {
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
        WelvavexSsiVisionJNI.delete_IVideoCaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof IVideoCaptureParameterVector &&
                ((IVideoCaptureParameterVector) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * A null x is sent as handle 0, because getCPtr maps null to 0; the object itself is also passed
   * alongside its handle.
   */
  public void add(IVideoCaptureParameterProxy x) {
    WelvavexSsiVisionJNI.IVideoCaptureParameterVector_add(swigCPtr, this, IVideoCaptureParameterProxy.getCPtr(x), x);
  }

  public long size() {
    return WelvavexSsiVisionJNI.IVideoCaptureParameterVector_size(swigCPtr, this);
  }

  /**
   * The index is not checked here; a zero handle becomes null and any other handle is wrapped
   * without ownership.
   */
  public IVideoCaptureParameterProxy get(int n) {
    long cPtr = WelvavexSsiVisionJNI.IVideoCaptureParameterVector_get(swigCPtr, this, n);
    return (cPtr == 0) ? null : new IVideoCaptureParameterProxy(cPtr, false);
  }
}
