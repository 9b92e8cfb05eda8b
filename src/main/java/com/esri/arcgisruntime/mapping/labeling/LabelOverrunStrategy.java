package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a label may run past the end of its line feature.
 */
public enum LabelOverrunStrategy {
  AUTOMATIC,
  NONE,
  ALLOW
}
