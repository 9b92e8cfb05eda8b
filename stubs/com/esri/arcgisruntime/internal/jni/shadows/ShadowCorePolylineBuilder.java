/*
 * Stand-in for the native core's polyline builders (CorePolylineBuilder's JNI methods): a new builder of a
 * spatial reference, or holding a copy of a polyline's parts (ShadowCoreGeometryBuilder).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePolylineBuilder.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePolylineBuilder {

  @Implementation
  protected static long nativeCreateFromSpatialReference(long spatialReference) {
    return ShadowCoreGeometryBuilder.create(ShadowCoreGeometry.POLYLINE, 0,
        spatialReference != 0 ? RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class) : null);
  }

  @Implementation
  protected static long nativeCreateFromPolyline(long polyline) {
    return ShadowCoreGeometryBuilder.create(ShadowCoreGeometry.POLYLINE, polyline,
        polyline != 0 ? RuntimeCore.get(polyline, ShadowCoreGeometry.Multipart.class).parts.spatialReference : null);
  }
}
