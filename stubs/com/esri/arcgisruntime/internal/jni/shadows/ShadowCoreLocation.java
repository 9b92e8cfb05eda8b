/*
 * Stand-in for the native core's locations (CoreLocation's JNI methods) as far as the location data
 * sources reach them: a location made on the Java side (its time, position, course, accuracies, speed,
 * whether it is a last known one and its additional properties) or by ShadowCoreNMEALocationDataSource
 * (no additional properties), read back as given with its type, and its release.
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
    /** The point behind the position's handle (ShadowCorePoint); the NMEA fields x, y, z make one in spatialReference. */
    Object position;
    /** The NMEA receiver's spatial reference; null for WGS84. */
    ShadowCoreSpatialReference.SpatialReference spatialReference;
    double x;
    double y;
    double z = Double.NaN;
    boolean lastKnown;
    /** The dictionary behind the additional properties' handle; null when none. */
    Object properties;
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

  /** A new handle to the location's point; for a location without one, a new point in its receiver's spatial reference (WGS84 unless given; z where it has one). */
  static long position(Location location) {
    if (location.position != null) {
      return RuntimeCore.newHandle(location.position);
    }
    long spatialReference = location.spatialReference != null ? RuntimeCore.newHandle(location.spatialReference) : ShadowCoreSpatialReference.nativeCreate(4326);
    return Double.isNaN(location.z)
        ? ShadowCorePoint.nativeCreateWithXYSpatialReference(location.x, location.y, spatialReference)
        : ShadowCorePoint.nativeCreateWithXYZSpatialReference(location.x, location.y, location.z, spatialReference);
  }

  /** A location of the Java side (type 0, LOCATION). */
  @Implementation
  protected static long nativeCreateWithAdditionalSourceProperties(long timestamp, long position, double course,
      double horizontalAccuracy, double velocity, double verticalAccuracy, boolean isLastKnown,
      long additionalSourceProperties) {
    Location location = new Location();
    location.time = timestamp != 0 ? ShadowCoreDateTime.nativeToUnixMilliseconds(timestamp) : 0;
    location.position = position != 0 ? RuntimeCore.get(position, Object.class) : null;
    location.course = course;
    location.horizontalAccuracy = horizontalAccuracy;
    location.velocity = velocity;
    location.verticalAccuracy = verticalAccuracy;
    location.lastKnown = isLastKnown;
    location.properties = additionalSourceProperties != 0 ? RuntimeCore.get(additionalSourceProperties, Object.class) : null;
    return RuntimeCore.newHandle(location);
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
    return location(handle).lastKnown;
  }

  @Implementation
  protected static long nativeGetTimestamp(long handle) {
    return ShadowCoreDateTime.newDateTime(location(handle).time);
  }

  @Implementation
  protected static long nativeGetAdditionalSourceProperties(long handle) {
    return RuntimeCore.handleOf(location(handle).properties);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
