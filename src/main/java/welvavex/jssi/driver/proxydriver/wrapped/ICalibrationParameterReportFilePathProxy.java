/*
 * Wraps a native calibration parameter that holds a report file path. It reads the parameter type,
 * and gets or sets the path, through its native address. Wrappers returned by
 * ICalibrationParameterProxy.getCalibrationParameterReportFilePath do not own the object, so
 * delete frees nothing for them.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterReportFilePathProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationParameterReportFilePathProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationParameterReportFilePathProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The first call frees the native object if this wrapper owns it, then zeroes the pointer. Later
   * calls, including the one from finalize, find zero and do nothing, and the method is
   * synchronized.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterReportFilePathProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationParameterTypeProxy getCalibrationParameterType() {
    return CalibrationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationParameterReportFilePathProxy_getCalibrationParameterType(swigCPtr, this));
  }

  public String getReportFilePath() {
    return WelvavexSsiCommonJNI.ICalibrationParameterReportFilePathProxy_getReportFilePath(swigCPtr, this);
  }

  public void setReportFilePath(String filePath) {
    WelvavexSsiCommonJNI.ICalibrationParameterReportFilePathProxy_setReportFilePath(swigCPtr, this, filePath);
  }

  public boolean equals(Object o) {
    return o instanceof ICalibrationParameterReportFilePathProxy && ((ICalibrationParameterReportFilePathProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
