package com.esri.arcgisruntime.geometry;

/**
 * How the corners of an offset geometry are drawn.
 */
public enum GeometryOffsetType {
  MITERED,
  BEVELLED,
  ROUNDED,
  SQUARED
}
