package com.esri.arcgisruntime.mapping.labeling;

/**
 * How the angle of a label is measured.
 */
public enum LabelAngleRotationType {
  AUTOMATIC,
  ARITHMETIC,
  GEOGRAPHIC
}
