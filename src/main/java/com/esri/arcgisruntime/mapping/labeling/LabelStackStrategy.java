package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a label may be split over several lines.
 */
public enum LabelStackStrategy {
  AUTOMATIC,
  NONE,
  ALLOW
}
