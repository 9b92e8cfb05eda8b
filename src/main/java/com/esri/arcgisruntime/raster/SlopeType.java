package com.esri.arcgisruntime.raster;

/**
 * How a slope is expressed.
 */
public enum SlopeType {
  NONE,
  DEGREE,
  PERCENT_RISE,
  SCALED
}
