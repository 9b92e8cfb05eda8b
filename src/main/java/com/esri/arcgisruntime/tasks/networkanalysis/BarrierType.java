package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How a point barrier affects travel.
 */
public enum BarrierType {
  RESTRICTION,
  COST_ADJUSTMENT
}
