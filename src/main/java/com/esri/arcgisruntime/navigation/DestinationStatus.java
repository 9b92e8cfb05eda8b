package com.esri.arcgisruntime.navigation;

/**
 * How close a tracked location is to its destination.
 */
public enum DestinationStatus {
  NOT_REACHED,
  APPROACHING,
  REACHED
}
