package com.esri.arcgisruntime.geometry;

/**
 * Provides static methods to access spatial references.
 */
public final class SpatialReferences {

  /**
   * Both constants come from the shared WKID cache, so create(4326) and create(3857) return these
   * same instances.
   */
  private static final SpatialReference WGS_84 = SpatialReference.create(4326);
  private static final SpatialReference WEB_MERCATOR =
      SpatialReference.create(3857);

  /**
   * Gets default spatial reference based on the Web Mercator coordinate system (WKID 3857).
   *
   * @return default spatial reference
   */
  public static SpatialReference getWebMercator() {
    return WEB_MERCATOR;
  }

  /**
   * Gets spatial reference based on the World Geodetic System of 1984 (WKID 4326).
   *
   * @return spatial reference based on the World Geodetic System of 1984
   */
  public static SpatialReference getWgs84() {
    return WGS_84;
  }
}
