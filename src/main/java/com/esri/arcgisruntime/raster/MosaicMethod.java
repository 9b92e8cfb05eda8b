package com.esri.arcgisruntime.raster;

/**
 * How the rasters of a mosaic dataset are ordered when they overlap.
 */
public enum MosaicMethod {
  NONE,
  CENTER,
  NADIR,
  VIEWPOINT,
  ATTRIBUTE,
  LOCK_RASTER,
  NORTHWEST,
  SEAMLINE
}
