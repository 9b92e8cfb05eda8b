package com.esri.arcgisruntime.internal.location.indoors;

import com.esri.arcgisruntime.internal.jni.CoreWifiReading;

/**
 * A Wi-Fi reading handed to the core's indoor positioning, wrapping the core reading.
 */
public final class IndoorsWifiReading {

  private final CoreWifiReading mCoreWifiReading;

  public IndoorsWifiReading(CoreWifiReading coreWifiReading) {
    mCoreWifiReading = coreWifiReading;
  }

  public CoreWifiReading getInternal() {
    return mCoreWifiReading;
  }
}
