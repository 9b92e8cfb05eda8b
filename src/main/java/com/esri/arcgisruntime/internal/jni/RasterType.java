package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreRasterType enumeration.
 */
public enum RasterType {

  /**
   * Unknown raster type.
   */
  UNKNOWN(-1),

  /**
   * A raster.
   */
  RASTER(0),

  /**
   * A mosaic dataset raster.
   */
  MOSAICDATASETRASTER(1),

  /**
   * A GeoPackage raster.
   */
  GEOPACKAGERASTER(2),

  /**
   * An image service raster.
   */
  IMAGESERVICERASTER(3);

  /**
   * UNKNOWN uses -1, so ordinal() and mValue always differ by one here; lookup compares mValue.
   */
  public static RasterType fromValue(int pValue) {
    RasterType retType = null;
    for (RasterType type : RasterType.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // A code that matches no constant, for example 4, throws instead of mapping to UNKNOWN.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreRasterType.values()");
    }
    return retType;
  }

  private final int mValue;

  RasterType(int pValue) {
    mValue = pValue;
  }
}
