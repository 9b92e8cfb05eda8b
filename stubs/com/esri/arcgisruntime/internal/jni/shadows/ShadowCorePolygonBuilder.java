/*
 * Stand-in for the native core's polygon builders (CorePolygonBuilder's JNI methods): a new builder of a
 * spatial reference, or holding a copy of a polygon's parts (ShadowCoreGeometryBuilder).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePolygonBuilder.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePolygonBuilder {

  @Implementation
  protected static long nativeCreateFromSpatialReference(long spatialReference) {
    return ShadowCoreGeometryBuilder.create(ShadowCoreGeometry.POLYGON, 0,
        spatialReference != 0 ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null);
  }

  @Implementation
  protected static long nativeCreateFromPolygon(long polygon) {
    return ShadowCoreGeometryBuilder.create(ShadowCoreGeometry.POLYGON, polygon,
        polygon != 0 ? RuntimeCore.get(polygon, ShadowCoreGeometry.Multipart.class).parts.spatialReference : null);
  }
}
