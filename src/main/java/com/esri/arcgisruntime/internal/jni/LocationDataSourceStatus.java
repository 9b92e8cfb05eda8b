package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreLocationDataSourceStatus enumeration.
 */
public enum LocationDataSourceStatus {

  /**
   * The location data source is stopped.
   */
  STOPPED(0),

  /**
   * The location data source is starting.
   */
  STARTING(1),

  /**
   * The location data source is started.
   */
  STARTED(2),

  /**
   * The location data source is stopping.
   */
  STOPPING(3),

  /**
   * The location data source has failed to start.
   */
  FAILEDTOSTART(4);

  /**
   * Scans every constant for a matching native code; five entries, 0 (STOPPED) through 4
   * (FAILEDTOSTART).
   */
  public static LocationDataSourceStatus fromValue(int pValue) {
    LocationDataSourceStatus retType = null;
    for (LocationDataSourceStatus type : LocationDataSourceStatus.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // An unmatched code throws; the caller receives no null or fallback status.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreLocationDataSourceStatus.values()");
    }
    return retType;
  }

  /**
   * Holds the native code; it matches ordinal() only because the constants are declared in code
   * order starting at 0.
   */
  private final int mValue;

  LocationDataSourceStatus(int pValue) {
    mValue = pValue;
  }
}
