/*
 * Enumerates five connection states. Each constant holds a name for toString and an int for
 * swigValue, and swigToEnum maps a received int back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionStateProxy {
  /**
   * Declaration order fixes the ints: CS_CONNECTED 0, CS_CONNECTING 1, CS_DISCONNECTED 2,
   * CS_DISCONNECTING 3, CS_LINKDOWN 4.
   */
  public final static ConnectionStateProxy CS_CONNECTED = new ConnectionStateProxy("CS_CONNECTED");
  public final static ConnectionStateProxy CS_CONNECTING = new ConnectionStateProxy("CS_CONNECTING");
  public final static ConnectionStateProxy CS_DISCONNECTED = new ConnectionStateProxy("CS_DISCONNECTED");
  public final static ConnectionStateProxy CS_DISCONNECTING = new ConnectionStateProxy("CS_DISCONNECTING");
  public final static ConnectionStateProxy CS_LINKDOWN = new ConnectionStateProxy("CS_LINKDOWN");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * swigToEnum(4) returns CS_LINKDOWN from swigValues[4]; 5 exceeds the table and -1 fails the
   * non-negative test, and each then misses in the scan and throws IllegalArgumentException.
   */
  public static ConnectionStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ConnectionStateProxy.class + " with value " + swigValue);
  }

  private ConnectionStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * The table keeps declaration order, so each constant sits at the index equal to its value.
   */
  private static ConnectionStateProxy[] swigValues = { CS_CONNECTED, CS_CONNECTING, CS_DISCONNECTED, CS_DISCONNECTING, CS_LINKDOWN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
