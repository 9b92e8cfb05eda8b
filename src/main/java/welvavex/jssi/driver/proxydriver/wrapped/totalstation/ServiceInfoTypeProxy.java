/*
 * Names four kinds of service information as fixed objects, each with an int code used when
 * talking to native code. swigToEnum returns the shared instance for a code, so identity
 * comparison works.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class ServiceInfoTypeProxy {
  /**
   * Declaration order sets the codes: SIT_NextServiceDate is 0 through SIT_ServiceRequiredInfo at
   * 3.
   */
  public final static ServiceInfoTypeProxy SIT_NextServiceDate = new ServiceInfoTypeProxy("SIT_NextServiceDate");
  public final static ServiceInfoTypeProxy SIT_RuntimeInfo = new ServiceInfoTypeProxy("SIT_RuntimeInfo");
  public final static ServiceInfoTypeProxy SIT_RuntimeLeftInfo = new ServiceInfoTypeProxy("SIT_RuntimeLeftInfo");
  public final static ServiceInfoTypeProxy SIT_ServiceRequiredInfo = new ServiceInfoTypeProxy("SIT_ServiceRequiredInfo");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ServiceInfoTypeProxy swigToEnum(int swigValue) {
    // The array order matches the codes, so any code from 0 to 3 is found by direct index; other
    // values are scanned and then rejected with IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ServiceInfoTypeProxy.class + " with value " + swigValue);
  }

  private ServiceInfoTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static ServiceInfoTypeProxy[] swigValues = { SIT_NextServiceDate, SIT_RuntimeInfo, SIT_RuntimeLeftInfo, SIT_ServiceRequiredInfo };
  /**
   * Reset to 0 after the four constants have been numbered from its default value.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
