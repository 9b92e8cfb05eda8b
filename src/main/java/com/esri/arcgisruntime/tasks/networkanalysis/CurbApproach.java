package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The side of the vehicle a stop is approached from.
 */
public enum CurbApproach {
  EITHER_SIDE,
  LEFT_SIDE,
  RIGHT_SIDE,
  NO_U_TURN,
  UNKNOWN
}
