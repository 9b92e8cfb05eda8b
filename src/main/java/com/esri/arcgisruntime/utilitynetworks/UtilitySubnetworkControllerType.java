package com.esri.arcgisruntime.utilitynetworks;

/**
 * What kind of subnetwork controller a domain network uses.
 */
public enum UtilitySubnetworkControllerType {
  NONE,
  SOURCE,
  SINK
}
