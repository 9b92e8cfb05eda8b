/*
 * Names two search parameter kinds, relative angles and horizontal angle, as fixed objects with
 * int codes for the native layer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class SearchParameterTypeProxy {
  /**
   * SPT_RelativeAngles receives code 0 and SPT_HorizontalAngle code 1, in declaration order.
   */
  public final static SearchParameterTypeProxy SPT_RelativeAngles = new SearchParameterTypeProxy("SPT_RelativeAngles");
  public final static SearchParameterTypeProxy SPT_HorizontalAngle = new SearchParameterTypeProxy("SPT_HorizontalAngle");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static SearchParameterTypeProxy swigToEnum(int swigValue) {
    // swigToEnum(1) reads index 1 and returns SPT_HorizontalAngle at once; swigToEnum(2) scans
    // both entries and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SearchParameterTypeProxy.class + " with value " + swigValue);
  }

  private SearchParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static SearchParameterTypeProxy[] swigValues = { SPT_RelativeAngles, SPT_HorizontalAngle };
  /**
   * Reset after the two constants have already taken codes 0 and 1 from the default value.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
