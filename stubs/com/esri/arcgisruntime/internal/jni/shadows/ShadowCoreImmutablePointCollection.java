/*
 * Stand-in for the native core's read-only point collections (CoreImmutablePointCollection's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImmutablePointCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImmutablePointCollection {

  static ShadowCoreGeometry.Part part(long handle) {
    return RuntimeCore.get(handle, ShadowCoreGeometry.Part.class);
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    return part(handle).points.size();
  }

  /** The index of the first point equal to the given one (by value); -1 when none. */
  @Implementation
  protected static long nativeIndexOf(long handle, long point) throws org.json.JSONException {
    return point != 0 ? ShadowCorePoint.indexOf(part(handle).points, ShadowCorePoint.point(point)) : -1;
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
