package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Where a travel mode lets a route make a U-turn.
 */
public enum UTurnPolicy {
  NOT_ALLOWED,
  ALLOWED_AT_DEAD_ENDS,
  ALLOWED_AT_INTERSECTIONS,
  ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS
}
