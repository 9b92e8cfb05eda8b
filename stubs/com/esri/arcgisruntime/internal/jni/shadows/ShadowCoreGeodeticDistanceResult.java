/*
 * Stand-in for the native core's geodetic distance results (CoreGeodeticDistanceResult's JNI methods):
 * the distance and azimuths ShadowCoreGeometryEngine found, in the units it was asked for.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Serves a geodetic distance result from a plain object behind its handle: getters read its
 * fields, the unit getters hand out new handles to the stored units, and nativeDestroy releases
 * it.
 */
@Implements(value = CoreGeodeticDistanceResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeodeticDistanceResult {

  /** The object behind a result's handle. */
  static final class Result {
    final double distance;
    final double azimuth1;
    final double azimuth2;
    final ShadowCoreLinearUnit.LinearUnit distanceUnit;
    final ShadowCoreAngularUnit.AngularUnit azimuthUnit;

    Result(double distance, double azimuth1, double azimuth2, ShadowCoreLinearUnit.LinearUnit distanceUnit,
        ShadowCoreAngularUnit.AngularUnit azimuthUnit) {
      this.distance = distance;
      this.azimuth1 = azimuth1;
      this.azimuth2 = azimuth2;
      this.distanceUnit = distanceUnit;
      this.azimuthUnit = azimuthUnit;
    }
  }

  private static Result result(long handle) {
    return RuntimeCore.get(handle, Result.class);
  }

  @Implementation
  protected static double nativeGetDistance(long handle) {
    return result(handle).distance;
  }

  @Implementation
  protected static double nativeGetAzimuth1(long handle) {
    return result(handle).azimuth1;
  }

  @Implementation
  protected static double nativeGetAzimuth2(long handle) {
    return result(handle).azimuth2;
  }

  @Implementation
  protected static long nativeGetDistanceUnit(long handle) {
    return RuntimeCore.newHandle(result(handle).distanceUnit);
  }

  @Implementation
  protected static long nativeGetAzimuthUnit(long handle) {
    return RuntimeCore.newHandle(result(handle).azimuthUnit);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
