/*
 * Wraps a native servo focus parameter whose value is a focus mode. It converts between
 * FocusModeProxy constants and the integers passed over JNI, and it can also test or list the
 * modes the native object supports.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class IServoFocusAdvancedParameterFocusModeProxy extends IServoFocusAdvancedParameterProxy {
  private long swigCPtr;

  public IServoFocusAdvancedParameterFocusModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterFocusModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServoFocusAdvancedParameterFocusModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The flag is cleared before super.delete, so the parent only zeroes its address and the native
   * object is freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServoFocusAdvancedParameterFocusModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IServoFocusAdvancedParameterFocusModeProxy) && ((IServoFocusAdvancedParameterFocusModeProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public FocusModeProxy getMode() {
      // swigToEnum maps the integer returned by the native side back to a FocusModeProxy constant.
      return FocusModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterFocusModeProxy_getMode(swigCPtr, this));
  }

  public void setMode(FocusModeProxy t) {
      // A null mode throws NullPointerException at swigValue, before any native call is made.
      WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterFocusModeProxy_setMode(swigCPtr, this, t.swigValue());
  }

  public boolean isSupported(FocusModeProxy t) {
      return WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterFocusModeProxy_isSupported(swigCPtr, this, t.swigValue());
  }

  public FocusModeVector listSupportedFocusModes() {
      // The vector wrapper is built with ownership true, unlike the base class parameter
      // accessors, which pass false.
      return new FocusModeVector(WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterFocusModeProxy_listSupportedFocusModes(swigCPtr, this), true);
  }

}
