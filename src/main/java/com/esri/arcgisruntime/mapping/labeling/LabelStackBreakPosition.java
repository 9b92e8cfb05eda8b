package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a stacked label breaks before or after the separator.
 */
public enum LabelStackBreakPosition {
  AUTOMATIC,
  AFTER,
  BEFORE
}
