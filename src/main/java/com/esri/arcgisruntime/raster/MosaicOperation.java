package com.esri.arcgisruntime.raster;

/**
 * How the cell values of overlapping rasters of a mosaic dataset are combined.
 */
public enum MosaicOperation {
  FIRST,
  LAST,
  MIN,
  MAX,
  MEAN,
  BLEND,
  SUM
}
