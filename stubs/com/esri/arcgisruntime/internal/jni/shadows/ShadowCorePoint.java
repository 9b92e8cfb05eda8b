/*
 * Stand-in for the native core's points (CorePoint's JNI methods and, for the points made here,
 * CoreGeometry's): a point made from its coordinates and spatial reference, its coordinates, z and m
 * flags, geometry type and spatial reference, and its release; and the projection of a point between
 * WGS84 (4326) and Web Mercator (3857, 102100, 102113) or into its own spatial reference
 * (CoreGeometryEngine's project). Other geometries and projections need the runtime's geometry
 * engine, which can't be had. Tests that project points name this stand-in and
 * ShadowCoreGeometry, ShadowCoreGeometryEngine in their @Config(shadows = ...).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePoint.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePoint {

  /** GeometryType2.POINT. */
  static final int POINT = 1;

  /** The object behind a point's handle. */
  static final class Point {
    final double x;
    final double y;
    final double z;
    final double m;
    final boolean hasZ;
    final boolean hasM;
    /** Its spatial reference; null when it has none. */
    final ShadowCoreSpatialReference.SpatialReference spatialReference;

    Point(double x, double y, double z, double m, boolean hasZ, boolean hasM,
        ShadowCoreSpatialReference.SpatialReference spatialReference) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.m = m;
      this.hasZ = hasZ;
      this.hasM = hasM;
      this.spatialReference = spatialReference;
    }
  }

  static Point point(long handle) {
    return RuntimeCore.get(handle, Point.class);
  }

  /** The point in a collection of the spatial reference: given it when it has none. */
  static Point in(Point point, ShadowCoreSpatialReference.SpatialReference spatialReference) {
    return point.spatialReference != null || spatialReference == null ? point
        : new Point(point.x, point.y, point.z, point.m, point.hasZ, point.hasM, spatialReference);
  }

  /** The index of the first point equal to the given one by value (as geometries are equal: their JSON); -1 when none. */
  static long indexOf(java.util.List<Point> points, Point point) throws org.json.JSONException {
    String json = ShadowCoreGeometry.toJson(point).toString();
    for (int i = 0; i < points.size(); i++) {
      if (ShadowCoreGeometry.toJson(points.get(i)).toString().equals(json)) {
        return i;
      }
    }
    return -1;
  }

  /** A point of x and y alone. */
  static Point xy(double x, double y, ShadowCoreSpatialReference.SpatialReference spatialReference) {
    return new Point(x, y, Double.NaN, Double.NaN, false, false, spatialReference);
  }

  private static ShadowCoreSpatialReference.SpatialReference spatialReference(long handle) {
    return handle != 0 ? RuntimeCore.get(handle, ShadowCoreSpatialReference.SpatialReference.class) : null;
  }

  @Implementation
  protected static long nativeCreateWithXYSpatialReference(double x, double y, long spatialReference) {
    return RuntimeCore.newHandle(new Point(x, y, Double.NaN, Double.NaN, false, false, spatialReference(spatialReference)));
  }

  @Implementation
  protected static long nativeCreateWithXYZSpatialReference(double x, double y, double z, long spatialReference) {
    return RuntimeCore.newHandle(new Point(x, y, z, Double.NaN, true, false, spatialReference(spatialReference)));
  }

  @Implementation
  protected static long nativeCreateWithMSpatialReference(double x, double y, double m, long spatialReference) {
    return RuntimeCore.newHandle(new Point(x, y, Double.NaN, m, false, true, spatialReference(spatialReference)));
  }

  @Implementation
  protected static long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatialReference) {
    return RuntimeCore.newHandle(new Point(x, y, z, m, true, true, spatialReference(spatialReference)));
  }

  @Implementation
  protected static double nativeGetX(long handle) {
    return point(handle).x;
  }

  @Implementation
  protected static double nativeGetY(long handle) {
    return point(handle).y;
  }

  @Implementation
  protected static double nativeGetZ(long handle) {
    return point(handle).z;
  }

  @Implementation
  protected static double nativeGetM(long handle) {
    return point(handle).m;
  }
}
