package com.esri.arcgisruntime.geometry;

/**
 * The kind of geometry a {@link GeometryBuilder} builds.
 */
public enum GeometryBuilderType {
  ENVELOPE_BUILDER,
  MULTIPOINT_BUILDER,
  POINT_BUILDER,
  POLYGON_BUILDER,
  POLYLINE_BUILDER
}
