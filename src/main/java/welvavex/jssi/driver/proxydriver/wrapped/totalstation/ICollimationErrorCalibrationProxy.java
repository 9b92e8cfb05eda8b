/*
 * Gives a Java handle onto a native collimation-error calibration. The parent holds an upcast
 * pointer and this class keeps the raw one for its own calls. A static lookup recasts a general
 * calibration container, and delete releases the native object at most once, and only when this
 * handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

/**
 * The ICollimationErrorCalibrationProxy class defines the value of the cross-hair collimination error calibration between the theoretical standpoint direction on the vertical pad and the measured value.<br>
 *<br>
 */
public class ICollimationErrorCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ICollimationErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    // The parent receives the pointer converted to the base type, while this class keeps the
    // unconverted one for its own native calls.
    super(WelvavexSsiTotalStationJNI.ICollimationErrorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICollimationErrorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ICollimationErrorCalibrationProxy getCollimationErrorCalibration(ICalibrationContainerProxy pThis) {
    long cPtr = WelvavexSsiTotalStationJNI.ICollimationErrorCalibrationProxy_getCollimationErrorCalibration(ICalibrationContainerProxy.getCPtr(pThis), pThis);
    // A zero result, meaning pThis is not of this kind, gives null. A non-null result is a
    // borrowed view that does not own the native object.
    return (cPtr == 0) ? null : new ICollimationErrorCalibrationProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICollimationErrorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICollimationErrorCalibrationProxy)
      equal = (((ICollimationErrorCalibrationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits of the pointer, so 0x100000010 gives 16. Distinct
    // objects can share a hash, but handles that equals accepts always match.
    return (int) swigCPtr;
  }

}
