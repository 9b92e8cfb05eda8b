package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The shape of the route geometry a solve returns.
 */
public enum RouteShapeType {
  NONE,
  STRAIGHT_LINE,
  TRUE_SHAPE_WITH_MEASURES
}
