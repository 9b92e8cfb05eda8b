/*
 * Stand-in for the native core's envelopes (CoreEnvelope's JNI methods): an envelope made from its
 * corners (x and y; z and m are not kept), from two points or from its center and size, held as a
 * plain Java value (ShadowCoreGeometry.Envelope), and its corners, size and center.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each creator stores a new ShadowCoreGeometry.Envelope in RuntimeCore under a new handle, taking
 * its spatial reference from the handle given (none for 0) or from the first or center point. The
 * getters read that object back, and width, height and center are worked out from the stored
 * corners.
 */
@Implements(value = CoreEnvelope.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreEnvelope {

  private static ShadowCoreGeometry.Envelope envelope(long handle) {
    return RuntimeCore.get(handle, ShadowCoreGeometry.Envelope.class);
  }

  private static ShadowCoreSpatialReference.SpatialReference spatialReference(long handle) {
    return handle != 0 ? RuntimeCore.get(handle, ShadowCoreSpatialReference.SpatialReference.class) : null;
  }

  @Implementation
  protected static long nativeCreateWithXYSpatialReference(double xmin, double ymin, double xmax, double ymax, long reference) {
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Envelope(xmin, ymin, xmax, ymax, spatialReference(reference)));
  }

  @Implementation
  protected static long nativeCreateWithPoints(long min, long max) {
    ShadowCorePoint.Point first = ShadowCorePoint.point(min);
    ShadowCorePoint.Point second = ShadowCorePoint.point(max);
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Envelope(first.x, first.y, second.x, second.y, first.spatialReference));
  }

  @Implementation
  protected static long nativeCreateWithCenterPoint(long center, double width, double height) {
    ShadowCorePoint.Point point = ShadowCorePoint.point(center);
    return RuntimeCore.newHandle(new ShadowCoreGeometry.Envelope(point.x - width / 2, point.y - height / 2,
        point.x + width / 2, point.y + height / 2, point.spatialReference));
  }

  @Implementation
  protected static long nativeGetCenter(long handle) {
    ShadowCoreGeometry.Envelope envelope = envelope(handle);
    return RuntimeCore.newHandle(ShadowCorePoint.xy((envelope.xmin + envelope.xmax) / 2, (envelope.ymin + envelope.ymax) / 2,
        envelope.spatialReference));
  }

  @Implementation
  protected static double nativeGetXMin(long handle) {
    return envelope(handle).xmin;
  }

  @Implementation
  protected static double nativeGetYMin(long handle) {
    return envelope(handle).ymin;
  }

  @Implementation
  protected static double nativeGetXMax(long handle) {
    return envelope(handle).xmax;
  }

  @Implementation
  protected static double nativeGetYMax(long handle) {
    return envelope(handle).ymax;
  }

  @Implementation
  protected static double nativeGetWidth(long handle) {
    return envelope(handle).xmax - envelope(handle).xmin;
  }

  @Implementation
  protected static double nativeGetHeight(long handle) {
    return envelope(handle).ymax - envelope(handle).ymin;
  }
}
