/*
 * Stand-in for the native core's geometries (CoreGeometry's JNI methods) as far as the points of
 * ShadowCorePoint reach them: their type, z and m flags, emptiness, spatial reference and release.
 * Other geometries need the runtime's geometry engine, which can't be had.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeometry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeometry.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeometry {

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    ShadowCorePoint.point(handle);
    return ShadowCorePoint.POINT;
  }

  @Implementation
  protected static boolean nativeGetHasZ(long handle) {
    return ShadowCorePoint.point(handle).hasZ;
  }

  @Implementation
  protected static boolean nativeGetHasM(long handle) {
    return ShadowCorePoint.point(handle).hasM;
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    ShadowCorePoint.Point point = ShadowCorePoint.point(handle);
    return Double.isNaN(point.x) || Double.isNaN(point.y);
  }

  /** A new handle to the point's spatial reference (the caller releases it); 0 when it has none. */
  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    ShadowCoreSpatialReference.SpatialReference spatialReference = ShadowCorePoint.point(handle).spatialReference;
    return spatialReference != null ? RuntimeCore.newHandle(spatialReference) : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
