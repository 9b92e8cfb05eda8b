/*
 * Wraps a native panorama estimate and reads the completed and total image counts and a time
 * estimate; delete frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.TimeEstimateProxy;

public class IPanoramaEstimateProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IPanoramaEstimateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPanoramaEstimateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IPanoramaEstimateProxy(swigCPtr);
      }
      // Cleared even for non-owning wrappers, so later getters pass 0 rather than an address that
      // may already have been freed.
      swigCPtr = 0;
    }
  }

  public int getImagesCompleted() {
    return WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getImagesCompleted(swigCPtr, this);
  }

  public int getImagesTotal() {
    return WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getImagesTotal(swigCPtr, this);
  }

  public TimeEstimateProxy getTimeEstimate() {
    // The time estimate is wrapped without ownership, so deleting that wrapper never frees the
    // native memory it points to; a new wrapper is built on every call.
    return new TimeEstimateProxy(WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getTimeEstimate(swigCPtr, this), false);
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IPanoramaEstimateProxy))
      return false;

    // then compare the native pointers
    IPanoramaEstimateProxy ref = (IPanoramaEstimateProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
