/*
 * Enumerates fourteen calibration types as named instances. Each constant gets an int from
 * construction order; swigValue returns it, toString returns the name, and swigToEnum maps an int
 * back through the swigValues table, whose order matches the numbering.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationTypeProxy {
  /**
   * The first constant built gets 0 and each later one gets the next int, so moving a declaration
   * renumbers every constant after it.
   */
  public final static CalibrationTypeProxy CT_CompensatorCalibration = new CalibrationTypeProxy("CT_CompensatorCalibration");
  public final static CalibrationTypeProxy CT_AutolockCalibration = new CalibrationTypeProxy("CT_AutolockCalibration");
  public final static CalibrationTypeProxy CT_AutolockAutomaticCalibration = new CalibrationTypeProxy("CT_AutolockAutomaticCalibration");
  public final static CalibrationTypeProxy CT_GreenHighPowerLaserCalibration = new CalibrationTypeProxy("CT_GreenHighPowerLaserCalibration");
  public final static CalibrationTypeProxy CT_TiltSensorCalibration = new CalibrationTypeProxy("CT_TiltSensorCalibration");
  public final static CalibrationTypeProxy CT_MagnetometerCalibration = new CalibrationTypeProxy("CT_MagnetometerCalibration");
  public final static CalibrationTypeProxy CT_MagnetometerAllignment = new CalibrationTypeProxy("CT_MagnetometerAllignment");
  public final static CalibrationTypeProxy CT_MechanicalMisalignmentCalibration = new CalibrationTypeProxy("CT_MechanicalMisalignmentCalibration");
  public final static CalibrationTypeProxy CT_MechanicalMisalignmentCalibrationReset = new CalibrationTypeProxy("CT_MechanicalMisalignmentCalibrationReset");
  public final static CalibrationTypeProxy CT_BiasCalibration = new CalibrationTypeProxy("CT_BiasCalibration");
  public final static CalibrationTypeProxy CT_CollimationErrorCalibration = new CalibrationTypeProxy("CT_CollimationErrorCalibration");
  public final static CalibrationTypeProxy CT_CollimationAndTrunnionAxisErrorCalibration = new CalibrationTypeProxy("CT_CollimationAndTrunnionAxisErrorCalibration");
  public final static CalibrationTypeProxy CT_FieldCalibrationAutomatic = new CalibrationTypeProxy("CT_FieldCalibrationAutomatic");
  /**
   * Being the last of fourteen, this constant gets 13.
   */
  public final static CalibrationTypeProxy CT_TrunnionAxisErrorCalibration = new CalibrationTypeProxy("CT_TrunnionAxisErrorCalibration");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path works because the array index equals the value: swigToEnum(10) returns
   * CT_CollimationErrorCalibration directly. If that ever failed, the loop checks each entry, and
   * only when none matches, as for 14 or -1, is IllegalArgumentException thrown.
   */
  public static CalibrationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationTypeProxy.class + " with value " + swigValue);
  }

  /**
   * The constant initializers run this before swigNext's own initializer, while swigNext still
   * holds its default 0, so the post-increment hands out 0 to 13.
   */
  private CalibrationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Listed in the same order as the constants, so swigValues[i] has value i and the direct lookup
   * in swigToEnum hits.
   */
  private static CalibrationTypeProxy[] swigValues = { CT_CompensatorCalibration, CT_AutolockCalibration, CT_AutolockAutomaticCalibration, CT_GreenHighPowerLaserCalibration, CT_TiltSensorCalibration, CT_MagnetometerCalibration, CT_MagnetometerAllignment, CT_MechanicalMisalignmentCalibration, CT_MechanicalMisalignmentCalibrationReset, CT_BiasCalibration, CT_CollimationErrorCalibration, CT_CollimationAndTrunnionAxisErrorCalibration, CT_FieldCalibrationAutomatic, CT_TrunnionAxisErrorCalibration };
  /**
   * This initializer runs after all constants are built and resets the counter from 14 to 0. Only
   * the initializers above call the private constructor, so no constant's value changes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
