package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The style of the driving directions.
 */
public enum DirectionsStyle {
  DESKTOP,
  NAVIGATION,
  CAMPUS
}
