/*
 * Holds a last-calibration value and a calibration age limit in a native object, built from both
 * values or copied from another wrapper, and read back through JNI getters. The class offers no
 * setters for either value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CalibrationAgeInformationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationAgeInformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CalibrationAgeInformationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Synchronized so that two threads calling delete at once free the native object at most once;
   * the ownership flag is cleared before the free and the pointer is zeroed after it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CalibrationAgeInformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof CalibrationAgeInformationProxy)) {
      return ((CalibrationAgeInformationProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public CalibrationAgeInformationProxy(long lastCalibration, int calibrationAgeLimit) {
    this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_0(lastCalibration, calibrationAgeLimit), true);
  }
  
  public CalibrationAgeInformationProxy(CalibrationAgeInformationProxy other) {
    this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_1(CalibrationAgeInformationProxy.getCPtr(other), other), true);
  }
  
  public long getLastCalibration() {
    return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getLastCalibration(swigCPtr, this);
  }
  
  public int getCalibrationAgeLimit() {
    return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getCalibrationAgeLimit(swigCPtr, this);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
