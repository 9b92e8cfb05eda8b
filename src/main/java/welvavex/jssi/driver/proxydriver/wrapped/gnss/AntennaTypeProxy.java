/*
 * Two-value enumeration, Internal and External, numbered 0 and 1 by creation order. swigValue()
 * gives the number, toString() gives the name, and swigToEnum does the reverse lookup.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class AntennaTypeProxy {
  public final static AntennaTypeProxy Internal = new AntennaTypeProxy("Internal");
  public final static AntennaTypeProxy External = new AntennaTypeProxy("External");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AntennaTypeProxy swigToEnum(int swigValue) {
    // swigToEnum(1) returns External from its table slot; any code other than 0 or 1 ends in
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AntennaTypeProxy.class + " with value " + swigValue);
  }

  private AntennaTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static AntennaTypeProxy[] swigValues = { Internal, External };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
