package com.esri.arcgisruntime.geometry;

/**
 * The kinds of geometry.
 */
public enum GeometryType {
  // In this order: GeometryPointEditor reads a point, polyline and polygon by their ordinals (0, 2 and 3).
  POINT,
  ENVELOPE,
  POLYLINE,
  POLYGON,
  MULTIPOINT,
  UNKNOWN
}
