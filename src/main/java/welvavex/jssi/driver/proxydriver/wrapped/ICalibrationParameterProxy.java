/*
 * Wraps a native calibration parameter, reports its type and offers static lookups that view the
 * same parameter as one of its specialised kinds. Each lookup passes the parameter's native
 * address. It returns null when the native side gives zero, and a non-owning wrapper otherwise.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationParameterTypeProxy getCalibrationParameterType() {
    return CalibrationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationParameterProxy_getCalibrationParameterType(swigCPtr, this));
  }

  public static ICalibrationParameterReportFilePathProxy getCalibrationParameterReportFilePath(ICalibrationParameterProxy parameter) {
    // A null parameter is sent as address zero. The result does not own the object, so deleting it
    // leaves the native object in place.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationParameterProxy_getCalibrationParameterReportFilePath(ICalibrationParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ICalibrationParameterReportFilePathProxy(cPtr, false);
  }

  public static ICalibrationParameterIgnoreWarningProxy getCalibrationParameterIgnoreWarning(ICalibrationParameterProxy parameter) {
    // This follows the same pattern as the report-file-path lookup: zero gives null, and any other
    // address gives a wrapper that never frees the object.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationParameterProxy_getCalibrationParameterIgnoreWarning(ICalibrationParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ICalibrationParameterIgnoreWarningProxy(cPtr, false);
  }

  public boolean equals(Object o) {
    return o instanceof ICalibrationParameterProxy && ((ICalibrationParameterProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
