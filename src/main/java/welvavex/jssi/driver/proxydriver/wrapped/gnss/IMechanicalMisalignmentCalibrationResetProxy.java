/*
 * Wraps a native mechanical misalignment calibration reset as a calibration container, keeping its
 * own pointer while the base holds the upcast one. The static lookup passes a container's pointer
 * to native code. It wraps whatever comes back as a non-owning view, or returns null when native
 * code returns zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IMechanicalMisalignmentCalibrationResetProxy extends ICalibrationContainerProxy {
  private long swigCPtr;
  
  public IMechanicalMisalignmentCalibrationResetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IMechanicalMisalignmentCalibrationResetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMechanicalMisalignmentCalibrationResetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      // Only an owning wrapper frees native memory, and the flag is dropped first so a repeated
      // call skips this free.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMechanicalMisalignmentCalibrationResetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof IMechanicalMisalignmentCalibrationResetProxy)
      equal = ((IMechanicalMisalignmentCalibrationResetProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
 public static IMechanicalMisalignmentCalibrationResetProxy getMechanicalMisalignmentCalibrationReset(ICalibrationContainerProxy componentToGet) {
    long cPtr = WelvavexSsiGnssJNI.IMechanicalMisalignmentCalibrationResetProxy_getMechanicalMisalignmentCalibrationReset(ICalibrationContainerProxy.getCPtr(componentToGet), componentToGet);
    // Ownership is false, so delete on the returned wrapper only zeroes its pointer.
    return (cPtr == 0) ? null : new IMechanicalMisalignmentCalibrationResetProxy(cPtr, false);
  }

}
