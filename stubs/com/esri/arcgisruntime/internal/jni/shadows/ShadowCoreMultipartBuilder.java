/*
 * Stand-in for the native core's polyline and polygon builders (CoreMultipartBuilder's JNI methods):
 * a point added to the builder's last part (a first part is made when it has none), and a handle to
 * its own parts.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMultipartBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMultipartBuilder.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMultipartBuilder {

  /** Adds the point to the last part; its index there. */
  private static long add(long handle, ShadowCorePoint.Point point) {
    ShadowCoreGeometry.Parts parts = ShadowCoreGeometryBuilder.builder(handle).parts;
    if (parts.parts.isEmpty()) {
      parts.parts.add(new ShadowCoreGeometry.Part(parts.spatialReference));
    }
    ShadowCoreGeometry.Part part = parts.parts.get(parts.parts.size() - 1);
    part.points.add(ShadowCorePoint.in(point, parts.spatialReference));
    return part.points.size() - 1;
  }

  @Implementation
  protected static long nativeAddPoint(long handle, long point) {
    return add(handle, ShadowCorePoint.point(point));
  }

  @Implementation
  protected static long nativeAddPointXY(long handle, double x, double y) {
    return add(handle, ShadowCorePoint.xy(x, y, null));
  }

  @Implementation
  protected static long nativeAddPointXYZ(long handle, double x, double y, double z) {
    return add(handle, new ShadowCorePoint.Point(x, y, z, Double.NaN, true, false, null));
  }

  @Implementation
  protected static long nativeGetParts(long handle) {
    return RuntimeCore.newHandle(ShadowCoreGeometryBuilder.builder(handle).parts);
  }
}
