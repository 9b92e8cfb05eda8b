package com.esri.arcgisruntime.geometry;

/**
 * The kinds of geometry, in the order the first commit's switches on their ordinals read them
 * (GeometryPointEditor: point 0, polyline 2, polygon 3).
 */
public enum GeometryType {
  POINT,
  ENVELOPE,
  POLYLINE,
  POLYGON,
  MULTIPOINT,
  UNKNOWN
}
