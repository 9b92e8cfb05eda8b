package com.esri.arcgisruntime.internal.jni;

/**
 * The tracking status listener.
 */
public interface TrackingStatusListener {

  /**
   * Called on tracking status.
   *
   * @param status  The tracking status
   */
  void onTrackingStatus(CoreTrackingStatus status);
}
