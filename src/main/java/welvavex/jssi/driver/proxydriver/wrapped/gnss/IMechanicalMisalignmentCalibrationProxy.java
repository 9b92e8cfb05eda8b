/*
 * Wraps a native mechanical misalignment calibration as a calibration container. The static lookup
 * asks native code for this calibration inside a given container and wraps any result without
 * ownership, so deleting that wrapper never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IMechanicalMisalignmentCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;
  
  public IMechanicalMisalignmentCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IMechanicalMisalignmentCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMechanicalMisalignmentCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMechanicalMisalignmentCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof IMechanicalMisalignmentCalibrationProxy)
      equal = ((IMechanicalMisalignmentCalibrationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    // Keeps only the low 32 bits, e.g. pointer 0x100000010 hashes to 16; wrappers that are equal
    // by pointer always share a hash.
    return (int)swigCPtr;
  }
  
 public static IMechanicalMisalignmentCalibrationProxy getMechanicalMisalignmentCalibration(ICalibrationContainerProxy componentToGet) {
    // A null container is passed as pointer 0 via getCPtr.
    long cPtr = WelvavexSsiGnssJNI.IMechanicalMisalignmentCalibrationProxy_getMechanicalMisalignmentCalibration(ICalibrationContainerProxy.getCPtr(componentToGet), componentToGet);
    // A zero pointer from native code becomes null, so callers must check before use.
    return (cPtr == 0) ? null : new IMechanicalMisalignmentCalibrationProxy(cPtr, false);
  }

}
