package com.esri.arcgisruntime.ogc.wfs;

/**
 * Whether the coordinates of a WFS service are swapped.
 */
public enum OgcAxisOrder {
  AUTO,
  SWAP,
  NO_SWAP
}
