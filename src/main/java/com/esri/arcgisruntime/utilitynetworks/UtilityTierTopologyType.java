package com.esri.arcgisruntime.utilitynetworks;

/**
 * How the subnetworks of a tier are laid out.
 */
public enum UtilityTierTopologyType {
  RADIAL,
  MESH
}
