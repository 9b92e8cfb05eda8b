package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How the polygons of a service area are cut at several cutoffs.
 */
public enum ServiceAreaPolygonCutoffGeometry {
  RINGS,
  DISKS
}
