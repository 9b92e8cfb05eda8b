package com.esri.arcgisruntime.layers;

/**
 * Whether a feature layer requests its features in tiles.
 */
public enum FeatureTilingMode {
  ENABLED_WHEN_SUPPORTED,
  DISABLED
}
