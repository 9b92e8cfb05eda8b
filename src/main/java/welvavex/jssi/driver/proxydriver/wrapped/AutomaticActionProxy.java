/*
 * Maps int codes to named AutomaticActionProxy instances and back, but it declares no constants,
 * so the swigValues table is empty.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class AutomaticActionProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * On the empty table the length test fails first (0 < 0 is false), so no index is read, the scan
   * loop runs zero times, and every input, 0 or -1 alike, throws IllegalArgumentException.
   */
  public static AutomaticActionProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AutomaticActionProxy.class + " with value " + swigValue);
  }

  private AutomaticActionProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static AutomaticActionProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
