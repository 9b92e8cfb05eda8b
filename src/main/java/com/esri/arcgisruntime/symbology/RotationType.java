package com.esri.arcgisruntime.symbology;

/**
 * How a symbol rotation angle is measured.
 */
public enum RotationType {
  ARITHMETIC,
  GEOGRAPHIC
}
