/*
 * Wraps a native multipoint geometry whose points are read as an immutable point collection.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipoint extends CoreGeometry {
  private static native long nativeGetPoints(long getHandle);

  public CoreImmutablePointCollection getPoints() {
    return CoreImmutablePointCollection.fromHandle(nativeGetPoints(getHandle()));
  }

  /**
   * Works on the nativeHandle field. Returns null for zero; otherwise it destroys any
   * constructor-made geometry and adopts the pointer.
   */
  public static CoreMultipoint fromHandle(long pointer) {
    CoreMultipoint result = null;
    if (pointer != 0) {
      result = new CoreMultipoint();
      if (result.nativeHandle != 0) {
        CoreGeometry.nativeDestroy(result.nativeHandle);
      }
      result.nativeHandle = pointer;
    }
    return result;
  }

  private CoreMultipoint() {
    // prevent default constructor
  }
}
