/*
 * Enumerates six correction value types as named instances. Ints come from construction order;
 * swigValue returns the int and swigToEnum finds the instance for an int through the swigValues
 * table.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CorrectionValueTypeProxy {
  /**
   * Numbered 0 here, then 1 to 5 for the next constants in order, ending with
   * IT_ImuCenteringAlignmentError at 5.
   */
  public final static CorrectionValueTypeProxy IT_OpticalCollimation = new CorrectionValueTypeProxy("IT_OpticalCollimation");
  public final static CorrectionValueTypeProxy IT_TrackerCollimation = new CorrectionValueTypeProxy("IT_TrackerCollimation");
  public final static CorrectionValueTypeProxy IT_GreenHighPowerLaserCollimationError = new CorrectionValueTypeProxy("IT_GreenHighPowerLaserCollimationError");
  public final static CorrectionValueTypeProxy IT_TrunnionAxisError = new CorrectionValueTypeProxy("IT_TrunnionAxisError");
  public final static CorrectionValueTypeProxy IT_TiltOffset = new CorrectionValueTypeProxy("IT_TiltOffset");
  public final static CorrectionValueTypeProxy IT_ImuCenteringAlignmentError = new CorrectionValueTypeProxy("IT_ImuCenteringAlignmentError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * swigToEnum(3) reads swigValues[3], sees value 3 and returns IT_TrunnionAxisError;
   * swigToEnum(6) falls through the scan and throws IllegalArgumentException.
   */
  public static CorrectionValueTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CorrectionValueTypeProxy.class + " with value " + swigValue);
  }

  /**
   * The constants run this while swigNext still holds its default 0, and the later "= 0"
   * initializer resets it only after all six exist.
   */
  private CorrectionValueTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * This array must come after the constants; declared above them, it would be filled with nulls.
   */
  private static CorrectionValueTypeProxy[] swigValues = { IT_OpticalCollimation, IT_TrackerCollimation, IT_GreenHighPowerLaserCollimationError, IT_TrunnionAxisError, IT_TiltOffset, IT_ImuCenteringAlignmentError };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
