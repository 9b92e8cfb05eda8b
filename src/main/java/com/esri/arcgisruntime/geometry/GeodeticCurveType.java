package com.esri.arcgisruntime.geometry;

/**
 * The kinds of line between two points on the surface of the earth used by geodetic operations.
 */
public enum GeodeticCurveType {
  /** The shortest line on the ellipsoid. */
  GEODESIC,
  /** A line of constant bearing. */
  LOXODROME,
  /** A line on the plane through both points and the center of the ellipsoid. */
  GREAT_ELLIPTIC,
  /** A line on the plane through both points normal to the ellipsoid at the first. */
  NORMAL_SECTION,
  /** A line that keeps the shape of the geometry in its spatial reference. */
  SHAPE_PRESERVING
}
