package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How the polygons of nearby facilities of a service area meet.
 */
public enum ServiceAreaOverlapGeometry {
  OVERLAP,
  DISSOLVE,
  SPLIT
}
