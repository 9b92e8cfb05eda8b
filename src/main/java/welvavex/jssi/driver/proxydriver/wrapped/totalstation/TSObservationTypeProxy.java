/*
 * Names nine kinds of total-station observation as fixed objects, each tied to an int code
 * exchanged with native code. swigValue gives the code, and swigToEnum returns the shared instance
 * for a code. The constants, the swigValues array and swigNext are set up in that order during
 * class initialization, and the numbering depends on it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TSObservationTypeProxy {
  /**
   * Codes follow declaration order: OT_AngleObservation is 0, OT_TimeObservation 5,
   * OT_FieldCalibrationStatus 8.
   */
  public final static TSObservationTypeProxy OT_AngleObservation = new TSObservationTypeProxy("OT_AngleObservation");
  public final static TSObservationTypeProxy OT_AngleObservationPrecision = new TSObservationTypeProxy("OT_AngleObservationPrecision");
  public final static TSObservationTypeProxy OT_DistanceObservation = new TSObservationTypeProxy("OT_DistanceObservation");
  public final static TSObservationTypeProxy OT_DistanceObservationPrecision = new TSObservationTypeProxy("OT_DistanceObservationPrecision");
  public final static TSObservationTypeProxy OT_TiltObservation = new TSObservationTypeProxy("OT_TiltObservation");
  public final static TSObservationTypeProxy OT_TimeObservation = new TSObservationTypeProxy("OT_TimeObservation");
  public final static TSObservationTypeProxy OT_AngleObservationAccuracy = new TSObservationTypeProxy("OT_AngleObservationAccuracy");
  public final static TSObservationTypeProxy OT_DistanceObservationAccuracy = new TSObservationTypeProxy("OT_DistanceObservationAccuracy");
  public final static TSObservationTypeProxy OT_FieldCalibrationStatus = new TSObservationTypeProxy("OT_FieldCalibrationStatus");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TSObservationTypeProxy swigToEnum(int swigValue) {
    // swigToEnum(8) reads index 8 and returns OT_FieldCalibrationStatus directly; swigToEnum(9)
    // fails the length check, matches nothing in the scan, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TSObservationTypeProxy.class + " with value " + swigValue);
  }

  private TSObservationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Kept in declaration order so that each constant's index equals its code; a reordered entry
   * would fail the fast-path check and only be found by the scan.
   */
  private static TSObservationTypeProxy[] swigValues = { OT_AngleObservation, OT_AngleObservationPrecision, OT_DistanceObservation, OT_DistanceObservationPrecision, OT_TiltObservation, OT_TimeObservation, OT_AngleObservationAccuracy, OT_DistanceObservationAccuracy, OT_FieldCalibrationStatus };
  /**
   * Runs after the nine constants have taken codes 0 to 8 from the default value, resetting the
   * counter to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
