/*
 * Wraps a handle to a manual exposure setting and forwards reads of its current, minimum and
 * maximum millisecond values, and writes of the current value, through WelvavexSsiVisionJNI. The
 * constructor gives IExposureProxy an upcast handle while keeping its own handle for these calls.
 * delete releases this level before calling the parent, so ownership is cleared once and the
 * object is released once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureManualProxy extends IExposureProxy {
  private long swigCPtr;

  public IExposureManualProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IExposureManualProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExposureManualProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before super.delete() runs means the parent sees no ownership and only
   * zeroes its own handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureManualProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IExposureManualProxy)
      equal = (((IExposureManualProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public double getMaxExposureMilliseconds() {
    return WelvavexSsiVisionJNI.IExposureManualProxy_getMaxExposureMilliseconds(swigCPtr, this);
  }

  public double getMilliseconds() {
    return WelvavexSsiVisionJNI.IExposureManualProxy_getMilliseconds(swigCPtr, this);
  }

  public double getMinExposureMilliseconds() {
    return WelvavexSsiVisionJNI.IExposureManualProxy_getMinExposureMilliseconds(swigCPtr, this);
  }

  public void setMilliseconds(double milliseconds) {
    WelvavexSsiVisionJNI.IExposureManualProxy_setMilliseconds(swigCPtr, this, milliseconds);
  }

}
