/*
 * Stand-in for the native core's changeable part collections (CoreMutablePartCollection's JNI methods): the parts of a
 * polyline, a polygon or a builder (ShadowCoreGeometry.Parts), each part a handle to the same part.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps a collection as ShadowCoreGeometry.Parts. Adding, inserting and setting store a copy of
 * the given part, with its points passed through ShadowCorePoint.in into the collection's spatial
 * reference, so points later added to or removed from that part don't reach the collection.
 * getPart hands out a handle to the stored part itself.
 */
@Implements(value = CoreMutablePartCollection.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMutablePartCollection {

  static ShadowCoreGeometry.Parts parts(long handle) {
    return RuntimeCore.get(handle, ShadowCoreGeometry.Parts.class);
  }

  /** A copy of the part, in the collection's spatial reference. */
  private static ShadowCoreGeometry.Part copy(ShadowCoreGeometry.Parts parts, long part) {
    ShadowCoreGeometry.Part copy = new ShadowCoreGeometry.Part(parts.spatialReference);
    for (ShadowCorePoint.Point point : RuntimeCore.get(part, ShadowCoreGeometry.Part.class).points) {
      copy.points.add(ShadowCorePoint.in(point, parts.spatialReference));
    }
    return copy;
  }

  @Implementation
  protected static long nativeCreateWithSpatialReference(long spatialReference) {
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Parts(spatialReference != 0
        ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null));
  }

  @Implementation
  protected static long nativeAddPart(long handle, long part) {
    ShadowCoreGeometry.Parts parts = parts(handle);
    parts.parts.add(copy(parts, part));
    return parts.parts.size() - 1;
  }

  @Implementation
  protected static void nativeInsertPart(long handle, long index, long part) {
    ShadowCoreGeometry.Parts parts = parts(handle);
    parts.parts.add((int) index, copy(parts, part));
  }

  @Implementation
  protected static void nativeSetPart(long handle, long index, long part) {
    ShadowCoreGeometry.Parts parts = parts(handle);
    parts.parts.set((int) index, copy(parts, part));
  }

  @Implementation
  protected static void nativeRemovePart(long handle, long index) {
    parts(handle).parts.remove((int) index);
  }

  @Implementation
  protected static void nativeRemoveAll(long handle) {
    parts(handle).parts.clear();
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
    return RuntimeCore.handleOf(parts(handle).spatialReference);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
