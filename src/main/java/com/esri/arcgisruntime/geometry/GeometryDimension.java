package com.esri.arcgisruntime.geometry;

/**
 * The topological dimension of a geometry.
 */
public enum GeometryDimension {
  POINT,
  CURVE,
  AREA,
  VOLUME,
  UNKNOWN
}
