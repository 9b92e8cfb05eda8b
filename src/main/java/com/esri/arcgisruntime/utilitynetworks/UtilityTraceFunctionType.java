package com.esri.arcgisruntime.utilitynetworks;

/**
 * The calculation a trace function makes over a network attribute.
 */
public enum UtilityTraceFunctionType {
  ADD,
  AVERAGE,
  COUNT,
  MAX,
  MIN,
  SUBTRACT
}
