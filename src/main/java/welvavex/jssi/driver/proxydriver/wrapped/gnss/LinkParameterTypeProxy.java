/*
 * Name-and-code enumeration class with codes assigned in construction order; swigToEnum returns
 * the instance in swigValues that carries a given code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LinkParameterTypeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LinkParameterTypeProxy swigToEnum(int swigValue) {
    // A direct index hit returns at once; otherwise a linear search runs, and failing that the
    // method throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LinkParameterTypeProxy.class + " with value " + swigValue);
  }

  private LinkParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static LinkParameterTypeProxy[] swigValues = {  };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
