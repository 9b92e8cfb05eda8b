/*
 * Name-and-code enumeration class: instances are numbered by the swigNext counter in construction
 * order, and swigToEnum finds the instance for a code in swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class StartupModeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static StartupModeProxy swigToEnum(int swigValue) {
    // The bounds check comes before the array access, so negative or too-large codes go to the
    // scan instead of indexing out of range.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + StartupModeProxy.class + " with value " + swigValue);
  }

  private StartupModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static StartupModeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
