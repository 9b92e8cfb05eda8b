package com.esri.arcgisruntime.mapping.labeling;

/**
 * How a label is laid out along its feature.
 */
public enum LabelTextLayout {
  AUTOMATIC,
  HORIZONTAL,
  PERPENDICULAR,
  STRAIGHT,
  FOLLOW_FEATURE
}
