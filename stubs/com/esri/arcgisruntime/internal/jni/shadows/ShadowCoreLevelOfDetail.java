/*
 * Stand-in for the native core's levels of detail (CoreLevelOfDetail's JNI methods): a level of a
 * tiling scheme with its resolution and scale, as made or as a service's description gives it.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreLevelOfDetail.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreLevelOfDetail {

  /** The object behind a level's handle. */
  static final class LevelOfDetail {
    final int level;
    final double resolution;
    final double scale;

    LevelOfDetail(int level, double resolution, double scale) {
      this.level = level;
      this.resolution = resolution;
      this.scale = scale;
    }
  }

  private static LevelOfDetail lod(long handle) {
    return RuntimeCore.get(handle, LevelOfDetail.class);
  }

  @Implementation
  protected static long nativeCreateWith(int level, double resolution, double scale) {
    return RuntimeCore.newHandle(new LevelOfDetail(level, resolution, scale));
  }

  @Implementation
  protected static int nativeGetLevel(long handle) {
    return lod(handle).level;
  }

  @Implementation
  protected static double nativeGetResolution(long handle) {
    return lod(handle).resolution;
  }

  @Implementation
  protected static double nativeGetScale(long handle) {
    return lod(handle).scale;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
