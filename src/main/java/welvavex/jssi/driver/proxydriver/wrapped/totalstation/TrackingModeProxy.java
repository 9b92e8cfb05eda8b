/*
 * Names three tracking modes as fixed objects with int codes for native calls, and maps a code
 * back to the shared instance.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackingModeProxy {
  /**
   * FAST_PING is 0, SLOW_PING 1 and DISTANCE_TO_AUTOLOCK_TARGET 2, in declaration order.
   */
  public final static TrackingModeProxy FAST_PING = new TrackingModeProxy("FAST_PING");
  public final static TrackingModeProxy SLOW_PING = new TrackingModeProxy("SLOW_PING");
  public final static TrackingModeProxy DISTANCE_TO_AUTOLOCK_TARGET = new TrackingModeProxy("DISTANCE_TO_AUTOLOCK_TARGET");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TrackingModeProxy swigToEnum(int swigValue) {
    // Codes 0 to 2 are found by direct index; any other value falls through the scan to
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TrackingModeProxy.class + " with value " + swigValue);
  }

  private TrackingModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static TrackingModeProxy[] swigValues = { FAST_PING, SLOW_PING, DISTANCE_TO_AUTOLOCK_TARGET };
  /**
   * Reset to 0 after the three constants have taken codes from its default value.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
