package com.esri.arcgisruntime.alvevex;

/**
 * Whether the accuracy of the feed's locations is taken into account.
 */
public enum FenceRaldetorFeedAccuracyMode {
  USE_GEOMETRY,
  USE_GEOMETRY_WITH_ACCURACY
}
