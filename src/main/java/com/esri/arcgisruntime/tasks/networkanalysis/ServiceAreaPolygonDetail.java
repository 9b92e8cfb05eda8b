package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How detailed the polygons of a service area are.
 */
public enum ServiceAreaPolygonDetail {
  GENERALIZED,
  STANDARD,
  HIGH
}
