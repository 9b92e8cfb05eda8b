/*
 * Stand-in for the native core's read-only parts (CoreImmutablePart's JNI methods): points in order with a spatial
 * reference (ShadowCoreGeometry.Part), read as a changeable one's (ShadowCoreMutablePart; no curves: segments need the
 * geometry engine).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImmutablePart.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImmutablePart {

  @Implementation
  protected static long nativeGetPointCount(long handle) {
    return ShadowCoreMutablePart.nativeGetPointCount(handle);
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
