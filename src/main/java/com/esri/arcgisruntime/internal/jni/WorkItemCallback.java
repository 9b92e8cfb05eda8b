package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving the new status of a KML tour.
 */
public interface WorkItemCallback {
  void onWorkItem(KmlTourStatus2 status);
}
