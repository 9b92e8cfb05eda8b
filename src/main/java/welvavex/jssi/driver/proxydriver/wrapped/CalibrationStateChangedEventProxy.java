/*
 * Wraps a native event that carries one calibration state. The constructor takes the state as its
 * swigValue integer and allocates an owned event, and getState maps the stored integer back to a
 * CalibrationStateProxy with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStateChangedEventProxy {

  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means the wrapper was never attached or has already been deleted; in that
    // case delete changes nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationStateChangedEventProxy(CalibrationStateProxy state) {
    this(WelvavexSsiCommonJNI.new_CalibrationStateChangedEventProxy(state.swigValue()), true);
  }

  public CalibrationStateProxy getState() {
    return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationStateChangedEventProxy_getState(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationStateChangedEventProxy) {
      long otherCPtr = ((CalibrationStateChangedEventProxy)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
