/*
 * Geometry builder for multipart geometries that adds points, either as point objects or as
 * coordinates, and exposes its parts as a mutable collection.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipartBuilder extends CoreGeometryBuilder {
  public long addPoint(CorePoint point) {
    // A null point is sent as handle 0; the long returned by native code is passed back unchanged.
    return nativeAddPoint(getHandle(), point == null ? 0 : point.getHandle());
  }

  public long addPointXY(double x, double y) {
    return nativeAddPointXY(getHandle(), x, y);
  }

  public long addPointXYZ(double x, double y, double z) {
    // Same as addPointXY, with a z value as well.
    return nativeAddPointXYZ(getHandle(), x, y, z);
  }

  public CoreMutablePartCollection getParts() {
    return CoreMutablePartCollection.fromHandle(nativeGetParts(getHandle()));
  }

  private static native long nativeAddPoint(long getHandle, long nativePoint);
  private static native long nativeAddPointXY(long getHandle, double x, double y);
  private static native long nativeAddPointXYZ(long getHandle, double x, double y, double z);
  private static native long nativeGetParts(long getHandle);

}
