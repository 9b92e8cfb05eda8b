/*
 * Stand-in for the native core's point collections (CoreMutablePointCollection's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part); points added, inserted, set and removed.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMutablePointCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMutablePointCollection {

  static ShadowCoreGeometry.Part part(long handle) {
    return RuntimeCore.get(handle, ShadowCoreGeometry.Part.class);
  }

  @Implementation
  protected static long nativeCreateWithSpatialReference(long spatialReference) {
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Part(spatialReference != 0
        ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null));
  }

  private static long add(long handle, int index, ShadowCorePoint.Point point) {
    ShadowCoreGeometry.Part part = part(handle);
    int at = index < 0 ? part.points.size() : index;
    part.points.add(at, ShadowCorePoint.in(point, part.spatialReference));
    return at;
  }

  @Implementation
  protected static long nativeAddPoint(long handle, long point) {
    return add(handle, -1, ShadowCorePoint.point(point));
  }

  @Implementation
  protected static long nativeAddPointXY(long handle, double x, double y) {
    return add(handle, -1, ShadowCorePoint.xy(x, y, null));
  }

  @Implementation
  protected static long nativeAddPointXYZ(long handle, double x, double y, double z) {
    return add(handle, -1, new ShadowCorePoint.Point(x, y, z, Double.NaN, true, false, null));
  }

  @Implementation
  protected static void nativeInsertPoint(long handle, long index, long point) {
    add(handle, (int) index, ShadowCorePoint.point(point));
  }

  @Implementation
  protected static void nativeInsertPointXY(long handle, long index, double x, double y) {
    add(handle, (int) index, ShadowCorePoint.xy(x, y, null));
  }

  @Implementation
  protected static void nativeSetPoint(long handle, long index, long point) {
    ShadowCoreGeometry.Part part = part(handle);
    part.points.set((int) index, ShadowCorePoint.in(ShadowCorePoint.point(point), part.spatialReference));
  }

  @Implementation
  protected static void nativeRemovePoint(long handle, long index) {
    part(handle).points.remove((int) index);
  }

  @Implementation
  protected static void nativeRemoveAll(long handle) {
    part(handle).points.clear();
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
