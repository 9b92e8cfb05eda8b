package com.esri.arcgisruntime.utilitynetworks;

/**
 * The kinds of association between utility network elements.
 */
public enum UtilityAssociationType {
  CONNECTIVITY,
  CONTAINMENT,
  ATTACHMENT,
  JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE,
  JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE
}
