package com.esri.arcgisruntime.data;

/**
 * The statistics a statistics query can compute.
 */
public enum StatisticType {
  AVERAGE,
  COUNT,
  MAXIMUM,
  MINIMUM,
  STANDARD_DEVIATION,
  SUM,
  VARIANCE
}
