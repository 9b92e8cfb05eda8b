/*
 * Wraps a native calibration results event that is built from an ICalibrationResultVector. Callers
 * query it by CalibrationResultTypeProxy, passed as its swigValue integer: hasCalibrationResult
 * reports whether a result of that type is present, and getCalibrationResult returns it. getCancel
 * and setCancel read and write a cancel flag held in the native event.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationResultsEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationResultsEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationResultsEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationResultsEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationResultsEventProxy(ICalibrationResultVector results) {
    // The new event owns its native object. The results vector is passed both as an address and as
    // a Java object, and a null results gives address 0.
    this(WelvavexSsiCommonJNI.new_CalibrationResultsEventProxy(ICalibrationResultVector.getCPtr(results), results), true);
  }

  public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy type) {
    // The returned wrapper does not own its native result, so deleting it frees nothing. The
    // address is wrapped exactly as it is returned.
    return new ICalibrationResultProxy(WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCalibrationResult(swigCPtr, this, type.swigValue()), false);
  }

  public boolean getCancel() {
    return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCancel(swigCPtr, this);
  }

  public boolean hasCalibrationResult(CalibrationResultTypeProxy type) {
    return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_hasCalibrationResult(swigCPtr, this, type.swigValue());
  }

  public void setCancel(boolean cancel) {
    WelvavexSsiCommonJNI.CalibrationResultsEventProxy_setCancel(swigCPtr, this, cancel);
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationResultsEventProxy) {
      long otherCPtr = ((CalibrationResultsEventProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
