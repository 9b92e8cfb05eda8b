package com.esri.arcgisruntime.ogc.wms;

/**
 * The versions of the WMS specification a service may implement.
 */
public enum WmsVersion {
  V110,
  V111,
  V130
}
