/*
 * Wraps a native trunnion axis error calibration object and lets a general calibration container
 * be viewed as one. The constructor keeps the raw pointer and passes the upcast pointer to the
 * parent. The static lookup returns null or a non-owning wrapper. delete frees the native object
 * only when owned, then calls the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

/**
 * This object is responsible for the trunnion axis error calibration.
 */
public class ITrunnionAxisErrorCalibrationProxy extends ICalibrationContainerProxy {
  /**
   * Pointer to the native object as this type, separate from the upcast pointer held by the
   * parent.
   */
  private long swigCPtr;

  public ITrunnionAxisErrorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITrunnionAxisErrorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrunnionAxisErrorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ITrunnionAxisErrorCalibrationProxy getTrunnionAxisErrorCalibration(ICalibrationContainerProxy icp) {
    long cPtr = WelvavexSsiTotalStationJNI.ITrunnionAxisErrorCalibrationProxy_getTrunnionAxisErrorCalibration(ICalibrationContainerProxy.getCPtr(icp), icp);
    // A returned pointer of 0 means the container holds no such calibration. Otherwise ownership
    // is false, so this wrapper's delete skips the native delete.
    return (cPtr == 0) ? null : new ITrunnionAxisErrorCalibrationProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is inherited; it is cleared here so the parent's delete later sees it
      // as false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when the pointer was already 0, so the parent's state is always reset.
    super.delete();
  }

	@Override
	public int hashCode() {
		// Hash is the truncated pointer, in step with equals, which compares pointers.
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ITrunnionAxisErrorCalibrationProxy && ((ITrunnionAxisErrorCalibrationProxy)obj).swigCPtr == swigCPtr;
	}

}
