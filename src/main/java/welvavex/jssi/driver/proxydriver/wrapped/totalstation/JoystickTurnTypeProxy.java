/*
 * Pairs an int code from the native layer with a Java object naming a joystick turn type;
 * swigValue gives the code, and swigToEnum maps a code back to its instance.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class JoystickTurnTypeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static JoystickTurnTypeProxy swigToEnum(int swigValue) {
    // The bounds checks run before indexing, so a negative or too-large code skips straight to the
    // linear scan, which throws IllegalArgumentException on no match.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + JoystickTurnTypeProxy.class + " with value " + swigValue);
  }

  private JoystickTurnTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static JoystickTurnTypeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
