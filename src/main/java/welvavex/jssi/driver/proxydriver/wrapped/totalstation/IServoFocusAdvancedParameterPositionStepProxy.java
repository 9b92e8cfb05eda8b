/*
 * Wraps a native servo focus parameter that holds an integer position step. Getters for the
 * current, minimum and maximum step and a setter are all forwarded over JNI using this wrapper's
 * own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServoFocusAdvancedParameterPositionStepProxy extends IServoFocusAdvancedParameterProxy {
  private long swigCPtr;

  public IServoFocusAdvancedParameterPositionStepProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterPositionStepProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServoFocusAdvancedParameterPositionStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When this wrapper owns the object, it is freed through the subclass-specific native delete.
   * super.delete then sees the cleared flag and only zeroes the base address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServoFocusAdvancedParameterPositionStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IServoFocusAdvancedParameterPositionStepProxy) && ((IServoFocusAdvancedParameterPositionStepProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public int getMaximumPositionStep() {
      return WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterPositionStepProxy_getMaximumPositionStep(swigCPtr, this);
  }

  public int getMinimumPositionStep() {
      return WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterPositionStepProxy_getMinimumPositionStep(swigCPtr, this);
  }

  public int getPositionStep() {
      return WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterPositionStepProxy_getPositionStep(swigCPtr, this);
  }

  public void setPositionStep(int step) {
      // The step goes to the native side unchanged. Nothing here checks it against the minimum or
      // maximum.
      WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterPositionStepProxy_setPositionStep(swigCPtr, this, step);
  }

}
