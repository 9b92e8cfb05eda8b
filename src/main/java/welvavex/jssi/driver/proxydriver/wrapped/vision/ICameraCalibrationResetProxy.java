/*
 * Exposes a calibration container's reset part as a wrapper over a native object.
 * getCameraCalibrationReset looks that part up from a container; a zero result becomes null, and
 * any other result becomes a non-owning wrapper. The derived address stays in swigCPtr while the
 * base receives the upcast address. delete frees this level, if owned, and then defers to the base
 * class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ICameraCalibrationResetProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public ICameraCalibrationResetProxy(long cPtr, boolean cMemoryOwn) {
    // SWIGUpcast converts the derived address so the base class can address the same native object
    // as a container.
    super(WelvavexSsiVisionJNI.ICameraCalibrationResetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraCalibrationResetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ICameraCalibrationResetProxy getCameraCalibrationReset(ICalibrationContainerProxy calibrationContainer) {
    long cPtr = WelvavexSsiVisionJNI.ICameraCalibrationResetProxy_getCameraCalibrationReset(ICalibrationContainerProxy.getCPtr(calibrationContainer), calibrationContainer);
    // Non-owning wrapper: the native object's lifetime stays with the container.
    return (cPtr == 0) ? null : new ICameraCalibrationResetProxy(cPtr, false);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared before freeing, so a later finalize call cannot
        // free the object again.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraCalibrationResetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base release always runs, even when this level held no pointer.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraCalibrationResetProxy)
      equal = (((ICameraCalibrationResetProxy)obj).swigCPtr == this.swigCPtr);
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
