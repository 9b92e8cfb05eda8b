package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreCoordinateFormatter;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.GridIndicatorType;
import com.esri.arcgisruntime.internal.jni.UtmZoneMode;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Converts points to and from coordinate notations: latitude-longitude, MGRS, USNG and UTM.
 */
public final class CoordinateFormatter {

  /**
   * How MGRS zones are handled around the 180th meridian.
   */
  public enum MgrsConversionMode {
    /** Chooses the handling from the spatial reference. */
    AUTOMATIC,
    /** 180 degrees lies in zone 01; the new lettering scheme. */
    NEW_180_IN_ZONE_01,
    /** 180 degrees lies in zone 60; the new lettering scheme. */
    NEW_180_IN_ZONE_60,
    /** 180 degrees lies in zone 01; the old lettering scheme. */
    OLD_180_IN_ZONE_01,
    /** 180 degrees lies in zone 60; the old lettering scheme. */
    OLD_180_IN_ZONE_60
  }

  /**
   * How a UTM coordinate tells the northern and southern hemispheres apart.
   */
  public enum UtmConversionMode {
    /** By the latitude band letter of the zone, such as 31U. */
    LATITUDE_BAND_INDICATORS,
    /** By N or S after the zone number, such as 31N. */
    NORTH_SOUTH_INDICATORS
  }

  private CoordinateFormatter() {
  }

  /**
   * Reads a latitude-longitude coordinate, in decimal degrees or degrees, minutes and seconds.
   *
   * @param coordinates the coordinate text
   * @param spatialReference the spatial reference of the point returned, WGS 84 if null
   * @return the point
   */
  public static Point fromLatitudeLongitude(String coordinates, SpatialReference spatialReference) {
    ArgumentChecks.checkNotEmpty(coordinates, "coordinates");
    return Point.createFromInternal(CoreCoordinateFormatter.fromLatitudeLongitude(coordinates, toCore(spatialReference)));
  }

  public static Point fromMgrs(String coordinates, SpatialReference spatialReference,
      MgrsConversionMode mgrsConversionMode) {
    ArgumentChecks.checkNotEmpty(coordinates, "coordinates");
    ArgumentChecks.checkNotNull(mgrsConversionMode, "mgrsConversionMode");
    return Point.createFromInternal(
        CoreCoordinateFormatter.fromMGRS(coordinates, toCore(spatialReference), toUtmZoneMode(mgrsConversionMode)));
  }

  public static Point fromUsng(String coordinates, SpatialReference spatialReference) {
    ArgumentChecks.checkNotEmpty(coordinates, "coordinates");
    return Point.createFromInternal(CoreCoordinateFormatter.fromUSNG(coordinates, toCore(spatialReference)));
  }

  public static Point fromUtm(String coordinates, SpatialReference spatialReference,
      UtmConversionMode utmConversionMode) {
    ArgumentChecks.checkNotEmpty(coordinates, "coordinates");
    ArgumentChecks.checkNotNull(utmConversionMode, "utmConversionMode");
    return Point.createFromInternal(
        CoreCoordinateFormatter.fromUTM(coordinates, toCore(spatialReference), toGridIndicatorType(utmConversionMode)));
  }

  /**
   * Writes a point in MGRS notation.
   *
   * @param point the point
   * @param mgrsConversionMode the handling of the zones around the 180th meridian
   * @param precision the number of digits of each of easting and northing, 0 to 8
   * @param addSpaces whether the parts are separated by spaces
   * @return the coordinate text
   */
  public static String toMgrs(Point point, MgrsConversionMode mgrsConversionMode, int precision, boolean addSpaces) {
    ArgumentChecks.checkNotNull(point, "point");
    ArgumentChecks.checkNotNull(mgrsConversionMode, "mgrsConversionMode");
    return CoreCoordinateFormatter.toMGRS(point.getInternal(), toUtmZoneMode(mgrsConversionMode), precision, addSpaces);
  }

  public static String toUsng(Point point, int precision, boolean addSpaces) {
    ArgumentChecks.checkNotNull(point, "point");
    return CoreCoordinateFormatter.toUSNG(point.getInternal(), precision, addSpaces);
  }

  public static String toUtm(Point point, UtmConversionMode utmConversionMode, boolean addSpaces) {
    ArgumentChecks.checkNotNull(point, "point");
    ArgumentChecks.checkNotNull(utmConversionMode, "utmConversionMode");
    return CoreCoordinateFormatter.toUTM(point.getInternal(), toGridIndicatorType(utmConversionMode), addSpaces);
  }

  private static CoreSpatialReference toCore(SpatialReference spatialReference) {
    return spatialReference != null ? spatialReference.getInternal() : null;
  }

  private static UtmZoneMode toUtmZoneMode(MgrsConversionMode mode) {
    switch (mode) {
      case NEW_180_IN_ZONE_01:
        return UtmZoneMode.NEW180INZONE01;
      case NEW_180_IN_ZONE_60:
        return UtmZoneMode.NEW180INZONE60;
      case OLD_180_IN_ZONE_01:
        return UtmZoneMode.OLD180INZONE01;
      case OLD_180_IN_ZONE_60:
        return UtmZoneMode.OLD180INZONE60;
      default:
        return UtmZoneMode.AUTOMATIC;
    }
  }

  private static GridIndicatorType toGridIndicatorType(UtmConversionMode mode) {
    return mode == UtmConversionMode.NORTH_SOUTH_INDICATORS ? GridIndicatorType.NORTHSOUTHINDICATORS
        : GridIndicatorType.LATITUDEBANDINDICATORS;
  }
}
