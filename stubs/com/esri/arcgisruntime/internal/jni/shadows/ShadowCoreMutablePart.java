/*
 * Stand-in for the native core's changeable parts (CoreMutablePart's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part); points added, inserted, set and removed (no curves: segments need the geometry engine).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMutablePart;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps a part as a list of points with a spatial reference. Adding, inserting and setting pass
 * each point through ShadowCorePoint.in into the part's spatial reference. The add methods append
 * by passing index -1 to the same helper the inserts use. Reads hand out new handles to the part's
 * own point objects.
 */
@Implements(value = CoreMutablePart.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMutablePart {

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
  protected static long nativeGetPointCount(long handle) {
    return part(handle).points.size();
  }

  @Implementation
  protected static long nativeGetStartPoint(long handle) {
    return RuntimeCore.newHandle(part(handle).points.get(0));
  }

  @Implementation
  protected static long nativeGetEndPoint(long handle) {
    java.util.List<ShadowCorePoint.Point> points = part(handle).points;
    return RuntimeCore.newHandle(points.get(points.size() - 1));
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
    return RuntimeCore.handleOf(part(handle).spatialReference);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
