/*
 * Adopts a native geometry trace result handle as a CoreUtilityTraceResult subclass. It exposes
 * the multipoint, polygon and polyline results, each built by a fromHandle call on the handle that
 * native code returns.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult {
  private CoreUtilityGeometryTraceResult() {
  }

  /**
   * A zero handle returns null. Any other handle is placed in the inherited handle field of an
   * instance made through the private constructor.
   */
  public static CoreUtilityGeometryTraceResult fromHandle(long handle) {
    CoreUtilityGeometryTraceResult result = null;
    CoreUtilityGeometryTraceResult instance;
    if (handle != 0L) {
      instance = new CoreUtilityGeometryTraceResult();
      if (instance.handle != 0L) {
        CoreUtilityTraceResult.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
      result = instance;
    }

    return result;
  }

  private static native long nativeGetMultipoint(long handle);

  private static native long nativeGetPolygon(long handle);

  private static native long nativeGetPolyline(long handle);

  public CoreMultipoint getMultipoint() {
    return CoreMultipoint.fromHandle(nativeGetMultipoint(this.getHandle()));
  }

  public CorePolygon getPolygon() {
    return CorePolygon.fromHandle(nativeGetPolygon(this.getHandle()));
  }

  public MultipartWrapper getPolyline() {
    return MultipartWrapper.fromHandle(nativeGetPolyline(this.getHandle()));
  }
}
