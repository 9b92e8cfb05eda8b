package com.esri.arcgisruntime.utilitynetworks;

/**
 * How many starting locations a trace needs at least.
 */
public enum UtilityMinimumStartingLocations {
  ONE,
  MANY
}
