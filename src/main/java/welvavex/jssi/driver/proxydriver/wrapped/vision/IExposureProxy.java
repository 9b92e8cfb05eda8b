/*
 * Holds a handle and an ownership flag for an exposure object and reports its exposure type as an
 * ExposureTypeProxy. It releases the object on delete or finalization only when this instance owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IExposureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Once the handle is zero, repeated calls do nothing, and the flag is dropped before the release
   * call so the release cannot run twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IExposureProxy)
      equal = (((IExposureProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ExposureTypeProxy getExposureType() {
    return ExposureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IExposureProxy_getExposureType(swigCPtr, this));
  }

}
