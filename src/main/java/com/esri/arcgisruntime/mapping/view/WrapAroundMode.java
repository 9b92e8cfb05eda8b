package com.esri.arcgisruntime.mapping.view;

/**
 * Whether a map view wraps around the antimeridian.
 */
public enum WrapAroundMode {
  ENABLED_WHEN_SUPPORTED,
  DISABLED
}
