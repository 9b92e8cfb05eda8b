/*
 * Enum-like constants holding a name and an int; swigToEnum converts an int into its constant by
 * searching swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CameraFeatureTypeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CameraFeatureTypeProxy swigToEnum(int swigValue) {
    // The bounds checks run before the array read and && stops at the first false one, so a
    // negative number or one past the end never indexes swigValues.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraFeatureTypeProxy.class + " with value " + swigValue);
  }

  private CameraFeatureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static CameraFeatureTypeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
