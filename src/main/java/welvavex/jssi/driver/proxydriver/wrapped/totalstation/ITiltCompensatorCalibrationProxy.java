/*
 * Proxy for a native tilt compensator calibration that is also a calibration container. It keeps
 * its own address, while the base class holds the address produced by the upcast call. delete
 * frees through this class's native destructor and then hands on to super.delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ITiltCompensatorCalibrationProxy extends ICalibrationContainerProxy {
  /**
   * Private and separate from the base's address; the two can differ, which is why the constructor
   * passes the upcast result to super.
   */
  private long swigCPtr;

  public ITiltCompensatorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltCompensatorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Narrows a calibration container to a tilt compensator calibration; a zero result becomes null,
   * and the returned proxy does not own the native object.
   */
  public static ITiltCompensatorCalibrationProxy getTiltCompensatorCalibration(ICalibrationContainerProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_getTiltCompensatorCalibration(ICalibrationContainerProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new ITiltCompensatorCalibrationProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltCompensatorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // When this class freed the object, the shared ownership flag is already false by the time the
    // base runs.
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITiltCompensatorCalibrationProxy)) {
      return false;
    }
    ITiltCompensatorCalibrationProxy that = (ITiltCompensatorCalibrationProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
