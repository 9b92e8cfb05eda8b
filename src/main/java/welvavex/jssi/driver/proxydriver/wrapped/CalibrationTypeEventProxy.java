/*
 * Wraps a native event that names one calibration type. The type is passed into the owning
 * constructor as its swigValue and is read back by getCalibrationType through
 * CalibrationTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationTypeEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationTypeEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationTypeEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationTypeEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationTypeEventProxy(CalibrationTypeProxy type) {
    this(WelvavexSsiCommonJNI.new_CalibrationTypeEventProxy(type.swigValue()), true);
  }

  public CalibrationTypeProxy getCalibrationType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationTypeEventProxy_getCalibrationType(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    // Two wrappers are equal when they point at the same native event, not when their types match.
    // Two events created separately with the same type are different objects and compare unequal.
    if (obj instanceof CalibrationTypeEventProxy) {
      long otherCPtr = ((CalibrationTypeEventProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
