/*
 * Stand-in for the native core's read-only point collections (CoreImmutablePointCollection's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part), read as a changeable one's (ShadowCoreMutablePointCollection).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImmutablePointCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImmutablePointCollection {

  @Implementation
  protected static long nativeGetSize(long handle) {
    return ShadowCoreMutablePointCollection.nativeGetSize(handle);
  }

  /** The index of the first point equal to the given one (by value); -1 when none. */
  @Implementation
  protected static long nativeIndexOf(long handle, long point) throws org.json.JSONException {
    return ShadowCoreMutablePointCollection.nativeIndexOf(handle, point);
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return ShadowCoreMutablePointCollection.nativeGetIsEmpty(handle);
  }

  @Implementation
  protected static long nativeGetPoint(long handle, long index) {
    return ShadowCoreMutablePointCollection.nativeGetPoint(handle, index);
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return ShadowCoreMutablePointCollection.nativeGetSpatialReference(handle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
