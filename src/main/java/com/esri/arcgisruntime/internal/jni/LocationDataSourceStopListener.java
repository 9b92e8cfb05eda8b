package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run when a location data source has finished stopping.
 */
public interface LocationDataSourceStopListener {
  void onFinished();
}
