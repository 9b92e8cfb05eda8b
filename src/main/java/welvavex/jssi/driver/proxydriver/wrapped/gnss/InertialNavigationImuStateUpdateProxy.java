/*
 * Wraps a native update that carries one MotionSensorStateProxy value for the inertial navigation
 * IMU. The state crosses the native boundary as an integer: swigValue() when building and
 * swigToEnum() when reading back. Each constructor makes a native object owned by this wrapper,
 * freed by delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class InertialNavigationImuStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public InertialNavigationImuStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InertialNavigationImuStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_InertialNavigationImuStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InertialNavigationImuStateUpdateProxy(MotionSensorStateProxy inertialNavigationImuState) {
    // A null state throws NullPointerException at swigValue() before any native call is made.
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuStateUpdateProxy__SWIG_0(inertialNavigationImuState.swigValue()), true);
  }

  public InertialNavigationImuStateUpdateProxy(InertialNavigationImuStateUpdateProxy update) {
    // Creates a new native copy owned by this wrapper, whatever the ownership of the source.
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuStateUpdateProxy__SWIG_1(InertialNavigationImuStateUpdateProxy.getCPtr(update), update), true);
  }

  public MotionSensorStateProxy getInertialNavigationImuState() {
    // Turns the native integer back into the enum constant through swigToEnum.
    return MotionSensorStateProxy.swigToEnum(WelvavexSsiGnssJNI.InertialNavigationImuStateUpdateProxy_getInertialNavigationImuState(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof InertialNavigationImuStateUpdateProxy)
      equal = ((InertialNavigationImuStateUpdateProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
