/*
 * Wraps a native servo focus parameter that holds a distance in meters. The value is read and
 * written over JNI using this wrapper's own address. The superclass stores the address returned by
 * the upcast call, and delete zeroes both addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServoFocusAdvancedParameterDistanceMetersProxy extends IServoFocusAdvancedParameterProxy {
  private long swigCPtr;

  public IServoFocusAdvancedParameterDistanceMetersProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterDistanceMetersProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServoFocusAdvancedParameterDistanceMetersProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When this wrapper owns the object, it is freed here and the flag is cleared. The superclass
   * delete that follows then only zeroes its own address and does not free the object a second
   * time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServoFocusAdvancedParameterDistanceMetersProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IServoFocusAdvancedParameterDistanceMetersProxy) && ((IServoFocusAdvancedParameterDistanceMetersProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public double getDistanceMeters() {
      return WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterDistanceMetersProxy_getDistanceMeters(swigCPtr, this);
  }

  public void setDistanceMeters(double distance) {
      WelvavexSsiTotalStationJNI.IServoFocusAdvancedParameterDistanceMetersProxy_setDistanceMeters(swigCPtr, this, distance);
  }

}
