package com.esri.arcgisruntime.utilitynetworks;

/**
 * Whether a network category must be present or absent.
 */
public enum UtilityCategoryComparisonOperator {
  EXISTS,
  DOES_NOT_EXIST
}
