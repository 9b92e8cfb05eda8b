/*
 * Wraps a native event that carries one calibration step. The constructor passes the step's
 * address, or 0 if step is null, and allocates an owned event. getStep wraps the returned address
 * in a new ICalibrationStepProxy on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStepChangedEventProxy {

  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationStepChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationStepChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationStepChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationStepChangedEventProxy(ICalibrationStepProxy step) {
    this(WelvavexSsiCommonJNI.new_CalibrationStepChangedEventProxy(ICalibrationStepProxy.getCPtr(step), step), true);
  }

  public ICalibrationStepProxy getStep() {
    // The step wrapper is created with ownership false, so its delete or finalize will not free
    // the native step, which stays tied to this event.
    return new ICalibrationStepProxy(WelvavexSsiCommonJNI.CalibrationStepChangedEventProxy_getStep(swigCPtr, this), false);
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationStepChangedEventProxy) {
      long otherCPtr = ((CalibrationStepChangedEventProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
