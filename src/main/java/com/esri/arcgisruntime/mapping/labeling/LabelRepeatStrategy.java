package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a label is repeated along a long feature.
 */
public enum LabelRepeatStrategy {
  AUTOMATIC,
  NONE,
  REPEAT
}
