package com.esri.arcgisruntime.mapping.labeling;

/**
 * How a label is placed so that it does not collide with other labels.
 */
public enum LabelDeconflictionStrategy {
  AUTOMATIC,
  DYNAMIC,
  NONE,
  STATIC,
  DYNAMIC_NEVER_REMOVE
}
