/*
 * Wraps a native collimation-and-trunnion-axis calibration behind a Java handle that passes its
 * stored pointer to each JNI call. A static lookup turns a general calibration container into this
 * type. delete, equals and hashCode all work from that stored pointer, so two handles on one
 * native object compare equal.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICollimationAndTrunnionAxisErrorCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ICollimationAndTrunnionAxisErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ICollimationAndTrunnionAxisErrorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICollimationAndTrunnionAxisErrorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null when the native side yields a zero pointer for pThis. Otherwise the wrapper is
   * built with ownership false, so deleting it never frees the native object.
   */
  public static ICollimationAndTrunnionAxisErrorCalibrationProxy getCollimationAndTrunnionAxisErrorCalibration(ICalibrationContainerProxy pThis) {
    long cPtr = WelvavexSsiTotalStationJNI.ICollimationAndTrunnionAxisErrorCalibrationProxy_getCollimationAndTrunnionAxisErrorCalibration(ICalibrationContainerProxy.getCPtr(pThis), pThis);
    return (cPtr == 0) ? null : new ICollimationAndTrunnionAxisErrorCalibrationProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICollimationAndTrunnionAxisErrorCalibrationProxy(swigCPtr);
      }
      // Zeroing the pointer makes any later delete, including the one from finalize, skip the
      // native release.
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICollimationAndTrunnionAxisErrorCalibrationProxy)
      equal = (((ICollimationAndTrunnionAxisErrorCalibrationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
