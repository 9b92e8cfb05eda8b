/*
 * Stand-in for the native core's read-only part collections (CoreImmutablePartCollection's JNI methods): the parts of a
 * polyline, a polygon or a builder (ShadowCoreGeometry.Parts), each part a handle to the same part, read as a changeable one's
 * (ShadowCoreMutablePartCollection).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImmutablePartCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImmutablePartCollection {

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return ShadowCoreMutablePartCollection.nativeGetIsEmpty(handle);
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    return ShadowCoreMutablePartCollection.nativeGetSize(handle);
  }

  @Implementation
  protected static long nativeGetPart(long handle, long index) {
    return ShadowCoreMutablePartCollection.nativeGetPart(handle, index);
  }

  @Implementation
  protected static long nativeIndexOf(long handle, long part) {
    return ShadowCoreMutablePartCollection.nativeIndexOf(handle, part);
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return ShadowCoreMutablePartCollection.nativeGetSpatialReference(handle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
