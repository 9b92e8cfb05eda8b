package com.esri.arcgisruntime.geometry;

/**
 * The kinds of geometry.
 */
public enum GeometryType {
  UNKNOWN,
  POINT,
  ENVELOPE,
  POLYLINE,
  POLYGON,
  MULTIPOINT
}
