package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreSensorType enumeration.
 */
public enum SensorType {

  /**
   * The GPS sensor.
   */
  GPS(0),

  /**
   * The iBeacon sensor.
   */
  IBEACON(1),

  /**
   * The magnetometer sensor.
   */
  MAGNETOMETER(2),

  /**
   * The accelerometer sensor.
   */
  ACCELEROMETER(3),

  /**
   * The gyroscope sensor.
   */
  GYROSCOPE(4),

  /**
   * The WiFi sensor.
   */
  WIFI(5),

  /**
   * The Apple indoor positioning system sensor.
   */
  APPLEIPS(6);

  /**
   * Scans all seven sensors for the matching native code, from GPS (0) to APPLEIPS (6).
   */
  public static SensorType fromValue(int pValue) {
      SensorType retType = null;
      for (SensorType type : SensorType.values()) {
          if (pValue == type.mValue) {
              retType = type;
              break;
          }
      }
      // Codes outside 0 to 6 throw rather than returning null.
      if (retType == null) {
          throw new UnsupportedOperationException("Value " + pValue + " not found in CoreSensorType.values()");
      }
      return retType;
    }

    /**
     * Returns the native code, which here equals the declaration position.
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;

    SensorType(int pValue) {
        mValue = pValue;
    }
}
