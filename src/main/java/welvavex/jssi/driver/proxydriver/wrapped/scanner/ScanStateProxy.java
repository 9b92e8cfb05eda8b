/*
 * Named scan states with integer codes. swigToEnum maps a code back to its instance or throws
 * IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public final class ScanStateProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries a direct index first, then a linear search over the same table.
   */
  public static ScanStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ScanStateProxy.class + " with value " + swigValue);
  }

  private ScanStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static ScanStateProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
