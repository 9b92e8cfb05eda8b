package com.esri.arcgisruntime.utilitynetworks;

/**
 * How a network attribute is compared with a value.
 */
public enum UtilityAttributeComparisonOperator {
  EQUAL,
  NOT_EQUAL,
  GREATER_THAN,
  GREATER_THAN_EQUAL,
  LESS_THAN,
  LESS_THAN_EQUAL,
  INCLUDES_THE_VALUES,
  DOES_NOT_INCLUDE_THE_VALUES,
  INCLUDES_ANY,
  DOES_NOT_INCLUDE_ANY
}
