package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Whether a stop or facility could be placed on the network.
 */
public enum LocationStatus {
  NOT_LOCATED,
  ON_CLOSEST,
  ON_CLOSEST_NOT_RESTRICTED,
  NOT_REACHED
}
