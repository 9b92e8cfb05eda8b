package com.esri.arcgisruntime.data;

/**
 * How a sync-enabled geodatabase is synchronized: not at all, as a whole, or layer by layer.
 */
public enum SyncModel {
  NONE,
  GEODATABASE,
  LAYER
}
