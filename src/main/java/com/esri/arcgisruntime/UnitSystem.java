package com.esri.arcgisruntime;

/**
 * A system of units of measurement.
 */
public enum UnitSystem {
  IMPERIAL,
  METRIC
}
