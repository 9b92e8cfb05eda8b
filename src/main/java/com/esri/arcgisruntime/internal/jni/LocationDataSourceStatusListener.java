package com.esri.arcgisruntime.internal.jni;

/**
 * When implemented gets notified of location data source status changes.
 */
public interface LocationDataSourceStatusListener {

  /**
   * Called on status changed.
   *
   * @param  status  The location data source status.
   */
  void onStatusChanged(LocationDataSourceStatus status);

}
