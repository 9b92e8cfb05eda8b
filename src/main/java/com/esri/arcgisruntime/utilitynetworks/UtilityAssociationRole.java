package com.esri.arcgisruntime.utilitynetworks;

/**
 * The role that features of an asset type can take in containment and structural attachment associations.
 */
public enum UtilityAssociationRole {
  NONE,
  CONTAINER,
  STRUCTURE
}
