package com.esri.arcgisruntime.tasks.vectortilecache;

/**
 * Which vector tile service an offline map downloads its basemap tiles from.
 */
public enum EsriVectorTilesDownloadOption {
  /** The service the map refers to. */
  USE_ORIGINAL_SERVICE,
  /** A matching service whose style needs fewer fonts, which makes a smaller download. */
  USE_REDUCED_FONTS_SERVICE
}
