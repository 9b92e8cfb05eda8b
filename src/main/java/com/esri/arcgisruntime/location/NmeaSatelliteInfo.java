package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreNMEASatelliteInfo;

/**
 * A satellite in view of a GNSS receiver, as its NMEA sentences report it.
 */
public final class NmeaSatelliteInfo {

  private final CoreNMEASatelliteInfo mCoreNmeaSatelliteInfo;

  private NmeaSatelliteInfo(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
    mCoreNmeaSatelliteInfo = coreNmeaSatelliteInfo;
  }

  public static NmeaSatelliteInfo createFromInternal(CoreNMEASatelliteInfo coreNmeaSatelliteInfo) {
    return coreNmeaSatelliteInfo == null ? null : new NmeaSatelliteInfo(coreNmeaSatelliteInfo);
  }

  /**
   * Gets the azimuth of the satellite.
   *
   * @return degrees clockwise from north
   */
  public double getAzimuth() {
    return mCoreNmeaSatelliteInfo.getAzimuth();
  }

  /**
   * Gets the elevation of the satellite.
   *
   * @return degrees above the horizon
   */
  public double getElevation() {
    return mCoreNmeaSatelliteInfo.getElevation();
  }

  public int getId() {
    return mCoreNmeaSatelliteInfo.getId();
  }

  /**
   * Tells whether the receiver uses this satellite for its fix.
   *
   * @return true if the satellite is in use
   */
  public boolean isInUse() {
    return mCoreNmeaSatelliteInfo.isInUse();
  }

  public CoreNMEASatelliteInfo getInternal() {
    return mCoreNmeaSatelliteInfo;
  }
}
