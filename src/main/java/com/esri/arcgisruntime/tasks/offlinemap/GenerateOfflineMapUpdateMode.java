package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * How an offline map generated on demand receives updates.
 */
public enum GenerateOfflineMapUpdateMode {
  SYNC_WITH_FEATURE_SERVICES,
  NO_UPDATES
}
