/*
 * Stand-in for the native core's read-only parts (CoreImmutablePart's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part) (no curves: segments need the geometry engine).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImmutablePart.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImmutablePart {

  static ShadowCoreGeometry.Part part(long handle) {
    return RuntimeCore.get(handle, ShadowCoreGeometry.Part.class);
  }

  @Implementation
  protected static long nativeGetPointCount(long handle) {
    return part(handle).points.size();
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return part(handle).points.isEmpty();
  }

  @Implementation
  protected static long nativeGetPoint(long handle, long index) {
    return RuntimeCore.newHandle(part(handle).points.get((int) index));
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    ShadowCoreSpatialReference.SpatialReference spatialReference = part(handle).spatialReference;
    return spatialReference != null ? RuntimeCore.newHandle(spatialReference) : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
