package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Whether a network service can make driving directions.
 */
public enum NetworkDirectionsSupport {
  UNKNOWN,
  UNSUPPORTED,
  SUPPORTED
}
