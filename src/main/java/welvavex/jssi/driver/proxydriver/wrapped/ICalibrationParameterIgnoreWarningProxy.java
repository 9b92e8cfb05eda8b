/*
 * Wraps a native calibration parameter that carries an ignore-warning flag. It reads the parameter
 * type, and reads or sets the flag, through its native address. Instances obtained from
 * ICalibrationParameterProxy.getCalibrationParameterIgnoreWarning do not own the native object, so
 * delete on them only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterIgnoreWarningProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationParameterIgnoreWarningProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationParameterIgnoreWarningProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationParameterIgnoreWarningProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationParameterTypeProxy getCalibrationParameterType() {
    // swigToEnum maps the integer type code from native code to its CalibrationParameterTypeProxy
    // constant.
    return CalibrationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationParameterIgnoreWarningProxy_getCalibrationParameterType(swigCPtr, this));
  }

  public boolean getIgnore() {
    return WelvavexSsiCommonJNI.ICalibrationParameterIgnoreWarningProxy_getIgnore(swigCPtr, this);
  }

  public void setIgnore(boolean state) {
    WelvavexSsiCommonJNI.ICalibrationParameterIgnoreWarningProxy_setIgnore(swigCPtr, this, state);
  }

  public boolean equals(Object o) {
    return o instanceof ICalibrationParameterIgnoreWarningProxy && ((ICalibrationParameterIgnoreWarningProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
