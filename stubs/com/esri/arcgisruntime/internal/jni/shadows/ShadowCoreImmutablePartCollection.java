/*
 * Stand-in for the native core's read-only part collections (CoreImmutablePartCollection's JNI methods): the parts of a
 * polyline, a polygon or a builder (ShadowCoreGeometry.Parts), each part a handle to the same part.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreImmutablePartCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreImmutablePartCollection {

  static ShadowCoreGeometry.Parts parts(long handle) {
    return RuntimeCore.get(handle, ShadowCoreGeometry.Parts.class);
  }

  @Implementation
  protected static boolean nativeGetIsEmpty(long handle) {
    return parts(handle).parts.isEmpty();
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    return parts(handle).parts.size();
  }

  @Implementation
  protected static long nativeGetPart(long handle, long index) {
    return RuntimeCore.newHandle(parts(handle).parts.get((int) index));
  }

  @Implementation
  protected static long nativeIndexOf(long handle, long part) {
    return part != 0 ? parts(handle).parts.indexOf(RuntimeCore.get(part, ShadowCoreGeometry.Part.class)) : -1;
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    ShadowCoreSpatialReference.SpatialReference spatialReference = parts(handle).spatialReference;
    return spatialReference != null ? RuntimeCore.newHandle(spatialReference) : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
