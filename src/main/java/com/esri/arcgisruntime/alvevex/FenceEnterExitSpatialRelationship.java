package com.esri.arcgisruntime.alvevex;

/**
 * The spatial relationships that count as entering and exiting a fence.
 */
public enum FenceEnterExitSpatialRelationship {
  ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT,
  ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN,
  ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT
}
