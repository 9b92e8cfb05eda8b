/*
 * Wraps a native bias-calibration object in a Java handle that holds its raw pointer. The
 * constructor passes an upcast pointer to the calibration-container superclass and keeps the
 * original pointer here, so each level of the hierarchy tracks its own address. getBiasCalibration
 * turns a container handle into this type through a native call. delete frees the native object
 * only while this handle owns it, then chains to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IBiasCalibrationProxy extends welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy {
  private long swigCPtr;

  public IBiasCalibrationProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.IBiasCalibrationProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }
  
  public static IBiasCalibrationProxy getBiasCalibration(ICalibrationContainerProxy obj) {
	long retCPtr = WelvavexSsiGnssJNI.IBiasCalibrationProxy_getBiasCalibration(ICalibrationContainerProxy.getCPtr(obj), obj);
	// A zero pointer from native code is mapped to null instead of being wrapped, so callers must
	// check the result for null.
	return (retCPtr == 0) ? null : new IBiasCalibrationProxy(retCPtr, false);
  }
  
  public static long getCPtr(IBiasCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native delete and the pointer is zeroed afterwards,
    // so later calls from code or from finalize skip the native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IBiasCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IBiasCalibrationProxy) {
      IBiasCalibrationProxy o = (IBiasCalibrationProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    // Casting keeps only the low 32 bits of the pointer; handles that are equal still hash alike.
    return (int) swigCPtr;
  }  
  
  

}
