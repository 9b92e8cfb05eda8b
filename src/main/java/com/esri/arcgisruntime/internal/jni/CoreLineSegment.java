package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native straight line segment between two points.
 */
public class CoreLineSegment extends CoreSegment {

  private static native long nativeCreateWithPoints(long startPoint, long endPoint);

  private CoreLineSegment() {
  }

  public CoreLineSegment(CorePoint startPoint, CorePoint endPoint) {
    handle = nativeCreateWithPoints(startPoint != null ? startPoint.getHandle() : 0, endPoint != null ? endPoint.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLineSegment fromHandle(long handle) {
    CoreLineSegment object = null;
    if (handle != 0) {
      object = new CoreLineSegment();
      object.handle = handle;
    }
    return object;
  }
}
