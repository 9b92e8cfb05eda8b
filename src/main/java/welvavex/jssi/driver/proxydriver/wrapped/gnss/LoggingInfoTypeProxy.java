/*
 * Seven logging-info kinds as constants numbered 0 to 6 in declaration order. The swigValues table
 * lists them in the same order, so a code doubles as its index, which swigToEnum relies on.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LoggingInfoTypeProxy {
  /**
   * Each constructor call takes the current swigNext and increments it, so LogInfo_LoggingTime is
   * 0 and LogInfo_EpochInterval is 6. Inserting a constant shifts every later code.
   */
  public final static LoggingInfoTypeProxy LogInfo_LoggingTime = new LoggingInfoTypeProxy("LogInfo_LoggingTime");
  public final static LoggingInfoTypeProxy LogInfo_LogStartTime = new LoggingInfoTypeProxy("LogInfo_LogStartTime");
  public final static LoggingInfoTypeProxy LogInfo_SessionName = new LoggingInfoTypeProxy("LogInfo_SessionName");
  public final static LoggingInfoTypeProxy LogInfo_AntennaHeight = new LoggingInfoTypeProxy("LogInfo_AntennaHeight");
  public final static LoggingInfoTypeProxy LogInfo_ElevationMask = new LoggingInfoTypeProxy("LogInfo_ElevationMask");
  public final static LoggingInfoTypeProxy LogInfo_Antenna = new LoggingInfoTypeProxy("LogInfo_Antenna");
  public final static LoggingInfoTypeProxy LogInfo_EpochInterval = new LoggingInfoTypeProxy("LogInfo_EpochInterval");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LoggingInfoTypeProxy swigToEnum(int swigValue) {
    // For example, 3 indexes straight to LogInfo_AntennaHeight, while -1 fails the index check,
    // the scan finds no match, and it throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LoggingInfoTypeProxy.class + " with value " + swigValue);
  }

  private LoggingInfoTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static LoggingInfoTypeProxy[] swigValues = { LogInfo_LoggingTime, LogInfo_LogStartTime, LogInfo_SessionName, LogInfo_AntennaHeight, LogInfo_ElevationMask, LogInfo_Antenna, LogInfo_EpochInterval };
  /**
   * Runs after the constants, resetting the counter to 0 once they are numbered.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
