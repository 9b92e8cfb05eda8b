/*
 * Names the six measurement parameter kinds as fixed objects, each tied to an int code that
 * crosses to native code. swigValue reads the code, and swigToEnum maps a code back to the shared
 * instance.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementParameterTypeProxy {
  /**
   * Constants are numbered in declaration order from 0, so MPT_PointList is 0 and MPT_Mode is 5.
   */
  public final static MeasurementParameterTypeProxy MPT_PointList = new MeasurementParameterTypeProxy("MPT_PointList");
  public final static MeasurementParameterTypeProxy MPT_DistancePrecision = new MeasurementParameterTypeProxy("MPT_DistancePrecision");
  public final static MeasurementParameterTypeProxy MPT_EdmTimeout = new MeasurementParameterTypeProxy("MPT_EdmTimeout");
  public final static MeasurementParameterTypeProxy MPT_Angles = new MeasurementParameterTypeProxy("MPT_Angles");
  public final static MeasurementParameterTypeProxy MPT_Distance = new MeasurementParameterTypeProxy("MPT_Distance");
  public final static MeasurementParameterTypeProxy MPT_Mode = new MeasurementParameterTypeProxy("MPT_Mode");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MeasurementParameterTypeProxy swigToEnum(int swigValue) {
    // Because swigValues lists the constants in the same order, code 5 hits index 5 and returns
    // MPT_Mode directly; code 6 fails the length check, finds no match in the scan, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MeasurementParameterTypeProxy.class + " with value " + swigValue);
  }

  private MeasurementParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static MeasurementParameterTypeProxy[] swigValues = { MPT_PointList, MPT_DistancePrecision, MPT_EdmTimeout, MPT_Angles, MPT_Distance, MPT_Mode };
  /**
   * The constants above are built while swigNext still holds its default 0, leaving it at 6; this
   * initializer then resets it to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
