package com.esri.arcgisruntime.utilitynetworks;

/**
 * How a propagator combines the values it propagates.
 */
public enum UtilityPropagatorFunctionType {
  BITWISE_AND,
  MAX,
  MIN
}
