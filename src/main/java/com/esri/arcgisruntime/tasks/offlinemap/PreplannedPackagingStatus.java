package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * The packaging status of a preplanned map area.
 */
public enum PreplannedPackagingStatus {
  UNKNOWN,
  PROCESSING,
  FAILED,
  COMPLETE
}
