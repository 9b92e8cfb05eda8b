/*
 * Stand-in for the native core's proximity results (CoreProximityResult's JNI methods): the nearest
 * coordinate that ShadowCoreGeometryEngine found, its distance, and the part and point index it lies at.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreProximityResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreProximityResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreProximityResult {

  /** The object behind a proximity result's handle. */
  static final class Result {
    final ShadowCorePoint.Point coordinate;
    final double distance;
    final long partIndex;
    final long pointIndex;

    Result(ShadowCorePoint.Point coordinate, double distance, long partIndex, long pointIndex) {
      this.coordinate = coordinate;
      this.distance = distance;
      this.partIndex = partIndex;
      this.pointIndex = pointIndex;
    }
  }

  private static Result result(long handle) {
    return RuntimeCore.get(handle, Result.class);
  }

  @Implementation
  protected static long nativeGetCoordinate(long handle) {
    return RuntimeCore.newHandle(result(handle).coordinate);
  }

  @Implementation
  protected static double nativeGetDistance(long handle) {
    return result(handle).distance;
  }

  @Implementation
  protected static long nativeGetPartIndex(long handle) {
    return result(handle).partIndex;
  }

  @Implementation
  protected static long nativeGetPointIndex(long handle) {
    return result(handle).pointIndex;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
