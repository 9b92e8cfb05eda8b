package com.esri.arcgisruntime.layers;

/**
 * How the visibility of a {@link GroupLayer}'s child layers follows the group and each other.
 */
public enum GroupVisibilityMode {
  INDEPENDENT,
  INHERITED,
  EXCLUSIVE
}
