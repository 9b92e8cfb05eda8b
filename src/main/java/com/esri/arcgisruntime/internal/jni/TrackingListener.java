/*
 * Callback receiving a tracking status together with a CoreError in one call.
 */
package com.esri.arcgisruntime.internal.jni;

public interface TrackingListener {
  void onTrackingStatus(CoreTrackingStatus status, CoreError error);
}
