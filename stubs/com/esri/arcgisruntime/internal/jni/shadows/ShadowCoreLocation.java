/*
 * Stand-in for the native core's locations (CoreLocation's JNI methods) as far as an NMEA data
 * source's locations reach the Java side: a location made by ShadowCoreNMEALocationDataSource, read
 * as its type, position, accuracies, speed, course, time and no additional properties, and its
 * release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLocation;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLocation.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLocation {

  /** The object behind a location's handle; the NMEA fields are those of an NMEA location (type 1). */
  static final class Location {
    int type;
    double x;
    double y;
    double z = Double.NaN;
    double horizontalAccuracy = Double.NaN;
    double verticalAccuracy = Double.NaN;
    double velocity = Double.NaN;
    double course = Double.NaN;
    long time;
    /** NmeaFixType2 and NMEAAccuracyType values. */
    int fixType;
    int accuracyType;
    double pdop = Double.NaN;
    double hdop = Double.NaN;
    double vdop = Double.NaN;
    double dgpsAge = Double.NaN;
    int referenceStationId = -1;
    double heightAboveGeoid = Double.NaN;
    double geoidalSeparation = Double.NaN;
    List<ShadowCoreNMEASatelliteInfo.Satellite> satellites = new ArrayList<>();
  }

  static Location location(long handle) {
    return RuntimeCore.get(handle, Location.class);
  }

  /** A new WGS84 point at the location's position (z where the location has one). */
  static long position(Location location) {
    long spatialReference = ShadowCoreSpatialReference.nativeCreate(4326);
    return Double.isNaN(location.z)
        ? ShadowCorePoint.nativeCreateWithXYSpatialReference(location.x, location.y, spatialReference)
        : ShadowCorePoint.nativeCreateWithXYZSpatialReference(location.x, location.y, location.z, spatialReference);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return location(handle).type;
  }

  @Implementation
  protected static long nativeGetPosition(long handle) {
    return position(location(handle));
  }

  @Implementation
  protected static double nativeGetHorizontalAccuracy(long handle) {
    return location(handle).horizontalAccuracy;
  }

  @Implementation
  protected static double nativeGetVerticalAccuracy(long handle) {
    return location(handle).verticalAccuracy;
  }

  @Implementation
  protected static double nativeGetVelocity(long handle) {
    return location(handle).velocity;
  }

  @Implementation
  protected static double nativeGetCourse(long handle) {
    return location(handle).course;
  }

  @Implementation
  protected static boolean nativeGetLastKnown(long handle) {
    location(handle);
    return false;
  }

  @Implementation
  protected static long nativeGetTimestamp(long handle) {
    return ShadowCoreDateTime.newDateTime(location(handle).time);
  }

  /** An NMEA location has no additional properties. */
  @Implementation
  protected static long nativeGetAdditionalSourceProperties(long handle) {
    location(handle);
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
