/*
 * Wraps a native cubic Bezier segment defined by start and end points, two control points and a
 * spatial reference, and reads each control point back as a new CorePoint wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreCubicBezierSegment extends CoreSegment {

  private CoreCubicBezierSegment() {
    super();
  }

  public CoreCubicBezierSegment(CorePoint startPoint, CorePoint controlPoint1, CorePoint controlPoint2, CorePoint endPoint, CoreSpatialReference spatialReference) {
    super();
    // Each null argument is sent as handle 0 instead of throwing in Java.
    handle = nativeCreate(startPoint != null ? startPoint.getHandle() : 0, controlPoint1 != null ? controlPoint1.getHandle() : 0, controlPoint2 != null ? controlPoint2.getHandle() : 0, endPoint != null ? endPoint.getHandle() : 0, spatialReference != null ? spatialReference.getHandle() : 0);
  }

  private static native long nativeCreate(long startPoint, long controlPoint1, long controlPoint2, long endPoint, long spatialReference);

  public static CoreCubicBezierSegment fromHandle(long handle) {
    CoreCubicBezierSegment instance = null;
    if (handle != 0) {
      instance = new CoreCubicBezierSegment();
      // Releases any handle the superclass constructor may have set before adopting the given one,
      // so the wrapper holds exactly one handle.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  public CorePoint getControlPoint1() {
    // Returns a fresh point wrapper on every call, or null when the native side returns 0.
    long handle = nativeGetControlPoint1(getHandle());
    CorePoint goObj = CorePoint.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetControlPoint1(long handle);

  public CorePoint getControlPoint2() {
    long handle = nativeGetControlPoint2(getHandle());
    CorePoint goObj = CorePoint.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetControlPoint2(long handle);

}
