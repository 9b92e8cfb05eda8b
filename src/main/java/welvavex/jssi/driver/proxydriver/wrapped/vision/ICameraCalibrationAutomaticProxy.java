/*
 * Views a calibration container as its automatic camera calibration part.
 * getCameraCalibrationAutomatic asks native code for that part of a container and returns a
 * non-owning wrapper, or null when native returns 0. Each instance keeps its own derived address
 * and passes the upcast address to the ICalibrationContainerProxy base. delete releases the
 * derived handle first, then the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICameraCalibrationAutomaticProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ICameraCalibrationAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted to the container type, while swigCPtr keeps the
    // derived address for this class's own native calls.
    super(WelvavexSsiVisionJNI.ICameraCalibrationAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraCalibrationAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ICameraCalibrationAutomaticProxy getCameraCalibrationAutomatic(ICalibrationContainerProxy calibrationContainer) {
    long cPtr = WelvavexSsiVisionJNI.ICameraCalibrationAutomaticProxy_getCameraCalibrationAutomatic(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
    // The wrapper is built with ownership false, so deleting or finalizing it never frees the
    // native object owned by the container.
    return (cPtr == 0) ? null : new ICameraCalibrationAutomaticProxy(cPtr, false);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // swigCMemOwn is inherited; it is set false here before super.delete() runs.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraCalibrationAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraCalibrationAutomaticProxy)
      equal = (((ICameraCalibrationAutomaticProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
