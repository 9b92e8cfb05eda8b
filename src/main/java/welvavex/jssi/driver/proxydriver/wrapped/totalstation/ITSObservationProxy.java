/*
 * Wraps a native total station observation by raw pointer and ownership flag. Nine static helpers
 * each ask native code to narrow an observation to one kind (angle, distance, their accuracy and
 * precision forms, tilt, time, field calibration status) and wrap any hit as a borrowed proxy,
 * while clone yields an owned copy. getObservationType reports the native kind, and delete frees
 * native memory only when this proxy owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * <h1>Interface: ITSObservation</h1>
 *
 *
 *
 * <br>Description:</br>
 * <p>The total station specific observation class.</p>
 */
public class ITSObservationProxy {
  /**
   * True when this proxy must free the native object; delete clears it before freeing, so a
   * repeated delete cannot free twice.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Stores the pointer unchanged; cMemoryOwn false marks an object whose memory this proxy must
   * not free.
   */
  public  ITSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so each helper below passes a zero pointer to native code when given no
   * base.
   */
  public static long getCPtr(ITSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static IAngleAccuracyObservationProxy getAngleAccuracyObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleAccuracyObservation(getCPtr(base), base);
    // A zero result means the observation is not of this kind and gives null; a non-zero result is
    // wrapped with ownership false, so deleting it never frees native memory.
    return (cPtr == 0) ? null : new IAngleAccuracyObservationProxy(cPtr, false);
  }

  public static IAngleObservationProxy getAngleObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new IAngleObservationProxy(cPtr, false);
  }

  public static IAnglePrecisionObservationProxy getAnglePrecisionObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAnglePrecisionObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new IAnglePrecisionObservationProxy(cPtr, false);
  }

  public static IDistanceAccuracyObservationProxy getDistanceAccuracyObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceAccuracyObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new IDistanceAccuracyObservationProxy(cPtr, false);
  }

  public static IDistanceObservationProxy getDistanceObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new IDistanceObservationProxy(cPtr, false);
  }

  public static IDistancePrecisionObservationProxy getDistancePrecisionObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistancePrecisionObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new IDistancePrecisionObservationProxy(cPtr, false);
  }

  public static IFieldCalibrationStatusObservationProxy getFieldCalibrationStatusObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getFieldCalibrationStatusObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new IFieldCalibrationStatusObservationProxy(cPtr, false);
  }

  public static ITiltObservationProxy getTiltObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTiltObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new ITiltObservationProxy(cPtr, false);
  }

  public static ITimeObservationProxy getTimeObservation(ITSObservationProxy base) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTimeObservation(getCPtr(base), base);
    return (cPtr == 0) ? null : new ITimeObservationProxy(cPtr, false);
  }

  /**
   * The clone is wrapped with ownership true, so the returned proxy frees the copy's native memory.
   */
  public ITSObservationProxy clone() {
    return new ITSObservationProxy(WelvavexSsiTotalStationJNI.ITSObservationProxy_clone(swigCPtr, this), true);
  }

  public synchronized void delete() {
    // Zero means already released; zeroing the pointer below makes every later delete a no-op.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is pointer identity: two proxies around the same native observation are equal even
   * when only one of them owns it.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITSObservationProxy)
      equal = ((ITSObservationProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public TSObservationTypeProxy getObservationType() {
    return TSObservationTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITSObservationProxy_getObservationType(swigCPtr, this));
  }

  public int hashCode() {
    // Truncates the 64-bit pointer to int, so proxies that are equal by pointer always hash alike.
    return (int)swigCPtr;
  }

}
