/*
 * Enumerates three calibration step kinds as named instances with ints, and swigToEnum turns an
 * int back into its instance.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationStepTypeProxy {
  /**
   * Construction order sets the ints: CST_Automatic 0, CST_Manual 1, CST_Result 2.
   */
  public final static CalibrationStepTypeProxy CST_Automatic = new CalibrationStepTypeProxy("CST_Automatic");
  public final static CalibrationStepTypeProxy CST_Manual = new CalibrationStepTypeProxy("CST_Manual");
  public final static CalibrationStepTypeProxy CST_Result = new CalibrationStepTypeProxy("CST_Result");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * swigToEnum(2) finds swigValues[2] carrying value 2 and returns CST_Result; swigToEnum(3) is
   * out of bounds, the scan fails, and IllegalArgumentException follows.
   */
  public static CalibrationStepTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationStepTypeProxy.class + " with value " + swigValue);
  }

  private CalibrationStepTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * The constants are declared above this line, so they are built before this array and it holds
   * them rather than nulls.
   */
  private static CalibrationStepTypeProxy[] swigValues = { CST_Automatic, CST_Manual, CST_Result };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
