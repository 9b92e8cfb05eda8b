/*
 * Stand-in for the native core's point collections (CoreMutablePointCollection's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part); points added, inserted, set and removed, as a part's (ShadowCoreMutablePart).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps a point collection as a mutable part: most calls pass straight to ShadowCoreMutablePart
 * with the same handle (size comes from its point count), nativeIndexOf scans the part's points by
 * value and gives -1 for a zero point handle, and nativeDestroy frees the handle through
 * RuntimeCore.
 */
@Implements(value = CoreMutablePointCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMutablePointCollection {

  @Implementation
  protected static long nativeCreateWithSpatialReference(long spatialReference) {
    return ShadowCoreMutablePart.nativeCreateWithSpatialReference(spatialReference);
  }

  @Implementation
  protected static long nativeAddPoint(long handle, long point) {
    return ShadowCoreMutablePart.nativeAddPoint(handle, point);
  }

  @Implementation
  protected static long nativeAddPointXY(long handle, double x, double y) {
    return ShadowCoreMutablePart.nativeAddPointXY(handle, x, y);
  }

  @Implementation
  protected static long nativeAddPointXYZ(long handle, double x, double y, double z) {
    return ShadowCoreMutablePart.nativeAddPointXYZ(handle, x, y, z);
  }

  @Implementation
  protected static void nativeInsertPoint(long handle, long index, long point) {
    ShadowCoreMutablePart.nativeInsertPoint(handle, index, point);
  }

  @Implementation
  protected static void nativeInsertPointXY(long handle, long index, double x, double y) {
    ShadowCoreMutablePart.nativeInsertPointXY(handle, index, x, y);
  }

  @Implementation
  protected static void nativeSetPoint(long handle, long index, long point) {
    ShadowCoreMutablePart.nativeSetPoint(handle, index, point);
  }

  @Implementation
  protected static void nativeRemovePoint(long handle, long index) {
    ShadowCoreMutablePart.nativeRemovePoint(handle, index);
  }

  @Implementation
  protected static void nativeRemoveAll(long handle) {
    ShadowCoreMutablePart.nativeRemoveAll(handle);
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    return ShadowCoreMutablePart.nativeGetPointCount(handle);
  }

  /** The index of the first point equal to the given one (by value); -1 when none. */
  @Implementation
  protected static long nativeIndexOf(long handle, long point) throws org.json.JSONException {
    return point != 0 ? ShadowCorePoint.indexOf(ShadowCoreMutablePart.part(handle).points, ShadowCorePoint.point(point)) : -1;
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return ShadowCoreMutablePart.nativeGetIsEmpty(handle);
  }

  @Implementation
  protected static long nativeGetPoint(long handle, long index) {
    return ShadowCoreMutablePart.nativeGetPoint(handle, index);
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return ShadowCoreMutablePart.nativeGetSpatialReference(handle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
