/*
 * Holds one native IMU reading: pitch, roll, tilt, tilt distance, tilt X, tilt Y and yaw. Each
 * constructor creates a new native object that this wrapper owns, so delete or finalize frees it.
 * The getters read each value from the native side on every call, using the stored address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Inertial navigation IMU data. */
public class InertialNavigationImuDataProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public InertialNavigationImuDataProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InertialNavigationImuDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The address is zeroed whether or not the object was owned, so later getter calls pass address
   * 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_InertialNavigationImuDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InertialNavigationImuDataProxy() {
    // Creates an empty native reading; its initial values are set by the native side.
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuDataProxy__SWIG_0(), true);
  }

  /**
   * Arguments go to the native constructor in exactly this order, so swapping two doubles of the
   * same type would not be caught.
   */
  public InertialNavigationImuDataProxy(double pitch, double roll, double tilt, double tiltDistance, double tiltX, double tiltY, double yaw) {
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuDataProxy__SWIG_1(pitch, roll, tilt, tiltDistance, tiltX, tiltY, yaw), true);
  }

  public InertialNavigationImuDataProxy(InertialNavigationImuDataProxy data) {
    // Builds a new native copy from the other wrapper's address; the copy is owned here,
    // independent of who owns the source.
    this(WelvavexSsiGnssJNI.new_InertialNavigationImuDataProxy__SWIG_2(InertialNavigationImuDataProxy.getCPtr(data), data), true);
  }

  /**
   * \return Pitch.
   */
  public double GetPitch() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetPitch(swigCPtr, this);
  }

  /**
   * \return Roll.
   */
  public double GetRoll() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetRoll(swigCPtr, this);
  }

  /**
   *\return Tilt.
   */
  public double GetTilt() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTilt(swigCPtr, this);
  }

  /**
   *\return Tilt distance.
   */
  public double GetTiltDistance() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTiltDistance(swigCPtr, this);
  }

  /**
   *\return Tilt X value.
   */
  public double GetTiltX() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTiltX(swigCPtr, this);
  }

  /**
   *\return Tilt Y value.
   */
  public double GetTiltY() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetTiltY(swigCPtr, this);
  }

  /**
   * \return Yaw.
   */
  public double GetYaw() {
    return WelvavexSsiGnssJNI.InertialNavigationImuDataProxy_GetYaw(swigCPtr, this);
  }

  /**
   * Compares native addresses only, so two copies with the same values are not equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof InertialNavigationImuDataProxy)
      equal = ((InertialNavigationImuDataProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
