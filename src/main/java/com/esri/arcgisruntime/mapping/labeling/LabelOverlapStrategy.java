package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether labels may overlap other labels or features.
 */
public enum LabelOverlapStrategy {
  AUTOMATIC,
  ALLOW,
  AVOID,
  EXCLUDE
}
