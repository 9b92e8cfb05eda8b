package com.esri.arcgisruntime.utilitynetworks;

/**
 * How the tiers of a domain network relate to each other.
 */
public enum UtilityTierType {
  HIERARCHICAL,
  PARTITIONED
}
