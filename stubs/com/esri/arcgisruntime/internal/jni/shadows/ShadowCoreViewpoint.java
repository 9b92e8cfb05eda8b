/*
 * Stand-in for the native core's viewpoints (CoreViewpoint's JNI methods): a viewpoint of a center
 * and scale (and rotation), or of an extent (and rotation), held as a plain Java object; its type,
 * target geometry, scale and rotation. Cameras (3D scenes) can't be had.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreViewpoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreViewpoint.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreViewpoint {

  /** ViewpointType values. */
  static final int CENTER_AND_SCALE = 0;
  static final int BOUNDING_GEOMETRY = 1;

  /** The object behind a viewpoint's handle: its type, its target (a point or an envelope), scale and rotation. */
  static final class Viewpoint {
    final int type;
    final Object target;
    final double scale;
    final double rotation;

    Viewpoint(int type, Object target, double scale, double rotation) {
      this.type = type;
      this.target = target;
      this.scale = scale;
      this.rotation = rotation;
    }
  }

  static Viewpoint viewpoint(long handle) {
    return RuntimeCore.get(handle, Viewpoint.class);
  }

  @Implementation
  protected static long nativeCreateWithCenterPointScale(long center, double scale) {
    return nativeCreateWithCenterPointScaleRotation(center, scale, 0);
  }

  @Implementation
  protected static long nativeCreateWithCenterPointScaleRotation(long center, double scale, double rotation) {
    return RuntimeCore.newHandle(new Viewpoint(CENTER_AND_SCALE, ShadowCorePoint.point(center), scale, rotation));
  }

  @Implementation
  protected static long nativeCreateWithLatLongScale(double latitude, double longitude, double scale) {
    return RuntimeCore.newHandle(new Viewpoint(CENTER_AND_SCALE,
        ShadowCorePoint.xy(longitude, latitude, new ShadowCoreSpatialReference.SpatialReference(4326)), scale, 0));
  }

  @Implementation
  protected static long nativeCreateWithExtent(long geometry) {
    return nativeCreateWithExtentRotation(geometry, 0);
  }

  @Implementation
  protected static long nativeCreateWithExtentRotation(long geometry, double rotation) {
    return RuntimeCore.newHandle(new Viewpoint(BOUNDING_GEOMETRY, ShadowCoreGeometry.extentOf(ShadowCoreGeometry.geometry(geometry)), Double.NaN, rotation));
  }

  @Implementation
  protected static int nativeGetViewpointType(long handle) {
    return viewpoint(handle).type;
  }

  @Implementation
  protected static long nativeGetTargetGeometry(long handle) {
    return RuntimeCore.newHandle(viewpoint(handle).target);
  }

  @Implementation
  protected static double nativeGetTargetScale(long handle) {
    return viewpoint(handle).scale;
  }

  @Implementation
  protected static double nativeGetRotation(long handle) {
    return viewpoint(handle).rotation;
  }

  /** A viewpoint has no camera (0). */
  @Implementation
  protected static long nativeGetCamera(long handle) {
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
