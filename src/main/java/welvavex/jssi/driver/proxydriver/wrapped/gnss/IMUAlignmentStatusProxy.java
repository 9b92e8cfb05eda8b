/*
 * Enumeration class whose instances carry a name and a code numbered from swigNext; swigToEnum
 * finds the instance for a given code in swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class IMUAlignmentStatusProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static IMUAlignmentStatusProxy swigToEnum(int swigValue) {
    // The code is tried as a table index, then every entry is scanned, and a code with no instance
    // throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + IMUAlignmentStatusProxy.class + " with value " + swigValue);
  }

  private IMUAlignmentStatusProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static IMUAlignmentStatusProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
