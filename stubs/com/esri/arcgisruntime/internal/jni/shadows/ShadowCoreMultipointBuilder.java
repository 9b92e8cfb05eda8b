/*
 * Stand-in for the native core's multipoint builders (CoreMultipointBuilder's JNI methods): a new
 * builder of a spatial reference (ShadowCoreGeometryBuilder, its points one part), and a handle to
 * its points, to which points are added.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMultipointBuilder.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMultipointBuilder {

  @Implementation
  protected static long nativeCreateFromSpatialReference(long spatialReference) {
    return ShadowCoreGeometryBuilder.create(ShadowCoreGeometry.MULTIPOINT, 0,
        spatialReference != 0 ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null);
  }

  /** The builder's points (its one part, made when it has none). */
  @Implementation
  protected static long nativeGetPoints(long handle) {
    ShadowCoreGeometry.Parts parts = ShadowCoreGeometryBuilder.builder(handle).parts;
    if (parts.parts.isEmpty()) {
      parts.parts.add(new ShadowCoreGeometry.Part(parts.spatialReference));
    }
    return RuntimeCore.newHandle(parts.parts.get(0));
  }
}
