package com.esri.arcgisruntime.utilitynetworks;

/**
 * Which network elements a traversability or filter condition applies to.
 */
public enum UtilityTraversabilityScope {
  JUNCTIONS_AND_EDGES,
  JUNCTIONS,
  EDGES
}
