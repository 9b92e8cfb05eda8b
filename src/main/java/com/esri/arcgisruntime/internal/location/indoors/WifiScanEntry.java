package com.esri.arcgisruntime.internal.location.indoors;

/**
 * One access point seen by a Wi-Fi scan: its BSSID as a number and the signal level in dBm.
 */
public final class WifiScanEntry {

  private final long mBssid;

  private final int mLevel;

  public WifiScanEntry(long bssid, int level) {
    mBssid = bssid;
    mLevel = level;
  }

  public long getBssid() {
    return mBssid;
  }

  public int getLevel() {
    return mLevel;
  }
}
