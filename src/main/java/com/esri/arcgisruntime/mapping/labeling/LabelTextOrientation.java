package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a label is kept upright on the screen or follows the direction of its feature.
 */
public enum LabelTextOrientation {
  AUTOMATIC,
  DIRECTION,
  SCREEN
}
