package com.esri.arcgisruntime.utilitynetworks;

/**
 * The kinds of trace.
 */
public enum UtilityTraceType {
  CONNECTED,
  SUBNETWORK,
  UPSTREAM,
  DOWNSTREAM,
  ISOLATION,
  LOOPS,
  SHORTEST_PATH
}
