/*
 * Stand-in for the native core's geometry engine (CoreGeometryEngine's JNI methods) as far as
 * points reach it: a point projected into its own spatial reference (a copy), or between WGS84
 * (4326) and Web Mercator (3857, 102100, 102113) on the sphere of Web Mercator. Other geometries
 * and spatial references need the runtime's projection engine, which can't be had.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeometryEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeometryEngine.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeometryEngine {

  /** The radius of Web Mercator's sphere, in meters. */
  private static final double RADIUS = 6378137.0;

  private static boolean isWebMercator(int wkid) {
    return wkid == 3857 || wkid == 102100 || wkid == 102113;
  }

  @Implementation
  protected static long nativeProject(long geometry, long spatialReference) {
    ShadowCorePoint.Point point = ShadowCorePoint.point(geometry);
    ShadowCoreSpatialReference.SpatialReference to = RuntimeCore.get(spatialReference, ShadowCoreSpatialReference.SpatialReference.class);
    int from = point.spatialReference != null ? point.spatialReference.wkid : 0;
    double x;
    double y;
    if (from == to.wkid || (isWebMercator(from) && isWebMercator(to.wkid))) {
      x = point.x;
      y = point.y;
    } else if (from == 4326 && isWebMercator(to.wkid)) {
      x = Math.toRadians(point.x) * RADIUS;
      y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(point.y) / 2)) * RADIUS;
    } else if (isWebMercator(from) && to.wkid == 4326) {
      x = Math.toDegrees(point.x / RADIUS);
      y = Math.toDegrees(2 * Math.atan(Math.exp(point.y / RADIUS)) - Math.PI / 2);
    } else {
      throw new UnsupportedOperationException("no projection from " + from + " to " + to.wkid + " without the projection engine");
    }
    return RuntimeCore.newHandle(new ShadowCorePoint.Point(x, y, point.z, point.m, point.hasZ, point.hasM, to));
  }
}
