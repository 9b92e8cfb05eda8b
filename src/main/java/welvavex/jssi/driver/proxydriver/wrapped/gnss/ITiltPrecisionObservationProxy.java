/*
 * Exposes the pitch, roll and yaw precision of a native tilt precision observation through a Java
 * wrapper that is also an IGNSSObservationProxy. The constructor gives the base class an upcast
 * address and keeps the derived address here, and each getter passes that derived address to its
 * native call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** TiltPrecision observation */
public class ITiltPrecisionObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public ITiltPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base wrapper stores the upcast address, while this class keeps the original one in its
    // own private field.
    super(WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clears the derived address first; super.delete() then runs with the shared ownership flag
   * already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * \return Pitch precision.
   */
  public double getPitchPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getPitchPrecision(swigCPtr, this);
  }

  /**
   * \return Roll precision.
   */
  public double getRollPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getRollPrecision(swigCPtr, this);
  }

  /**
   * \return Yaw precision.
   */
  public double getYawPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getYawPrecision(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITiltPrecisionObservationProxy)
      equal = ((ITiltPrecisionObservationProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
