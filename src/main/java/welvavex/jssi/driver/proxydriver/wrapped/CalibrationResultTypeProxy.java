/*
 * Enumerates two calibration result types. Each constant carries a name for toString and an int
 * for swigValue, and swigToEnum maps that int back through the swigValues table.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationResultTypeProxy {
  /**
   * Constants are numbered in construction order, so CRT_CollimationError gets 0 and
   * CRT_ImuCenteringAlignmentError gets 1.
   */
  public final static CalibrationResultTypeProxy CRT_CollimationError = new CalibrationResultTypeProxy("CRT_CollimationError");
  public final static CalibrationResultTypeProxy CRT_ImuCenteringAlignmentError = new CalibrationResultTypeProxy("CRT_ImuCenteringAlignmentError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * swigToEnum(1) passes the direct index check and returns CRT_ImuCenteringAlignmentError;
   * swigToEnum(2) fails it, matches nothing in the scan, and throws IllegalArgumentException.
   */
  public static CalibrationResultTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationResultTypeProxy.class + " with value " + swigValue);
  }

  private CalibrationResultTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static CalibrationResultTypeProxy[] swigValues = { CRT_CollimationError, CRT_ImuCenteringAlignmentError };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
