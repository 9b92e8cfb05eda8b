/*
 * Fixed set of four parameter kinds, each a constant numbered by creation order. swigToEnum turns
 * a number back into its constant through the swigValues table.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class WifiParameterTypeProxy {
  /**
   * Static fields initialize in textual order, so these get 0, 1, 2 and 3 as swigNext counts up.
   * swigNext's own initializer runs later and resets it to 0.
   */
  public final static WifiParameterTypeProxy WPT_SSID = new WifiParameterTypeProxy("WPT_SSID");
  public final static WifiParameterTypeProxy WPT_Channel = new WifiParameterTypeProxy("WPT_Channel");
  public final static WifiParameterTypeProxy WPT_Encryption = new WifiParameterTypeProxy("WPT_Encryption");
  public final static WifiParameterTypeProxy WPT_Restrictions = new WifiParameterTypeProxy("WPT_Restrictions");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static WifiParameterTypeProxy swigToEnum(int swigValue) {
    // For example, 2 hits index 2, WPT_Encryption, directly. A code of 7 fails the bounds check,
    // the scan finds nothing, and it throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiParameterTypeProxy.class + " with value " + swigValue);
  }

  private WifiParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static WifiParameterTypeProxy[] swigValues = { WPT_SSID, WPT_Channel, WPT_Encryption, WPT_Restrictions };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
