/*
 * Stand-in for the native core's coordinate formatter (CoreCoordinateFormatter's JNI methods) as far
 * as the search reaches it: latitude-longitude text read into a WGS84 point (projected into the
 * spatial reference asked for, WGS84 or Web Mercator), latitude first, each in decimal degrees,
 * degrees and decimal minutes, or degrees-minutes-seconds, signed or with its hemisphere letter
 * (N, S, E, W, before or after; a pair whose letters say longitude first is read that way). Any other
 * text is refused, as the runtime refuses it. The grids (MGRS, USNG, UTM) need the runtime's grid
 * tables, which can't be had: their text is refused too.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreCoordinateFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreCoordinateFormatter.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreCoordinateFormatter {

  /** One coordinate: an optional letter or sign, degrees, optional minutes and seconds, an optional letter. */
  private static final String COORDINATE =
      "([NSEWnsew])?\\s*([-+]?\\d+(?:\\.\\d+)?)\\s*°?\\s*(?:(\\d+(?:\\.\\d+)?)\\s*['′]?\\s*(?:(\\d+(?:\\.\\d+)?)\\s*(?:\"|″|'')?)?)?\\s*([NSEWnsew])?";

  private static final Pattern PAIR = Pattern.compile("^\\s*" + COORDINATE + "\\s*[,;]?\\s*" + COORDINATE + "\\s*$");

  /** The value of one coordinate of the match (group offset 0 or 5), signed by its letter; null if not one. */
  private static Double value(Matcher matcher, int offset) {
    String before = matcher.group(offset + 1);
    String after = matcher.group(offset + 5);
    if (before != null && after != null) {
      return null;
    }
    double degrees = Double.parseDouble(matcher.group(offset + 2));
    double minutes = matcher.group(offset + 3) != null ? Double.parseDouble(matcher.group(offset + 3)) : 0;
    double seconds = matcher.group(offset + 4) != null ? Double.parseDouble(matcher.group(offset + 4)) : 0;
    if (minutes >= 60 || seconds >= 60) {
      return null;
    }
    double value = Math.abs(degrees) + minutes / 60 + seconds / 3600;
    String letter = before != null ? before : after;
    boolean negative = degrees < 0 || matcher.group(offset + 2).startsWith("-");
    if (letter != null) {
      if (negative) {
        return null;
      }
      negative = "SsWw".contains(letter);
    }
    return negative ? -value : value;
  }

  private static String letter(Matcher matcher, int offset) {
    String letter = matcher.group(offset + 1) != null ? matcher.group(offset + 1) : matcher.group(offset + 5);
    return letter != null ? letter.toUpperCase(java.util.Locale.ROOT) : "";
  }

  @Implementation
  protected static long nativeFromLatitudeLongitude(String text, long spatialReference) {
    Matcher matcher = PAIR.matcher(text);
    Double first = matcher.matches() ? value(matcher, 0) : null;
    Double second = first != null ? value(matcher, 5) : null;
    if (second == null) {
      throw new IllegalArgumentException("Invalid coordinate string: " + text);
    }
    boolean longitudeFirst = "EW".contains(letter(matcher, 0)) && !letter(matcher, 0).isEmpty()
        || "NS".contains(letter(matcher, 5)) && !letter(matcher, 5).isEmpty();
    double latitude = longitudeFirst ? second : first;
    double longitude = longitudeFirst ? first : second;
    if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
      throw new IllegalArgumentException("Invalid coordinate string: " + text);
    }
    ShadowCorePoint.Point point = ShadowCorePoint.xy(longitude, latitude, new ShadowCoreSpatialReference.SpatialReference(4326));
    if (spatialReference != 0) {
      point = ShadowCoreGeometryEngine.project(point, RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class));
    }
    return RuntimeCore.newHandle(point);
  }

  @Implementation
  protected static long nativeFromMGRS(String text, long spatialReference, int utmZoneMode) {
    throw new IllegalArgumentException("Invalid MGRS string (no grid tables here): " + text);
  }

  @Implementation
  protected static long nativeFromUSNG(String text, long spatialReference) {
    throw new IllegalArgumentException("Invalid USNG string (no grid tables here): " + text);
  }

  @Implementation
  protected static long nativeFromUTM(String text, long spatialReference, int gridIndicatorType) {
    throw new IllegalArgumentException("Invalid UTM string (no grid tables here): " + text);
  }
}
