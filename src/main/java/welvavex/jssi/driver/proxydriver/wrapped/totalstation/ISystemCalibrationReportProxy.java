/*
 * Wraps a native system calibration report pointer as a kind of calibration container: the
 * constructor hands the base class an upcast pointer while keeping its own,
 * getSystemCalibrationReport narrows a container, and delete releases this level before calling
 * the base's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

/**
 * <h1>Interface: ISystemCalibrationReport</h1>
 *
 *
 *
 * <br>Description:</br>
 * <p>Wrapper for the system calibration report, a kind of calibration container.</p>
 */
public class ISystemCalibrationReportProxy extends ICalibrationContainerProxy {
  /**
   * Pointer to the native report itself, while the base class holds the upcast form; zero marks a
   * released proxy.
   */
  private long swigCPtr;

  public  ISystemCalibrationReportProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISystemCalibrationReportProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISystemCalibrationReportProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISystemCalibrationReportProxy getSystemCalibrationReport(ICalibrationContainerProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ISystemCalibrationReportProxy_getSystemCalibrationReport(ICalibrationContainerProxy.getCPtr(base), base);
    // A zero result means the container is not a system report, so null is returned; a non-zero
    // result is wrapped with ownership false, so deleting it never frees native memory.
    return (cPtr == 0) ? null : new ISystemCalibrationReportProxy(cPtr, false);
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiTotalStationJNI.delete_ISystemCalibrationReportProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
      super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISystemCalibrationReportProxy)
      equal = ((ISystemCalibrationReportProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
