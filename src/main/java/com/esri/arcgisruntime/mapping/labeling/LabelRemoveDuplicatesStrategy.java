package com.esri.arcgisruntime.mapping.labeling;

/**
 * Which duplicate labels are removed.
 */
public enum LabelRemoveDuplicatesStrategy {
  AUTOMATIC,
  ALL,
  FEATURE_TYPE,
  LABEL_CLASS,
  NONE
}
