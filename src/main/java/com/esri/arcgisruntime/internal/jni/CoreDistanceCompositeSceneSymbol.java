/*
 * Wraps a native distance composite scene symbol and returns its range list as a CoreVector
 * wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {
  public static CoreDistanceCompositeSceneSymbol fromHandle(long handle) {
    CoreDistanceCompositeSceneSymbol obj = null;
    if( handle != 0 ) {
      // This runs the public constructor, which creates a fresh native symbol, so that handle is
      // destroyed before the given one replaces it.
      obj = new CoreDistanceCompositeSceneSymbol();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = handle;
    }
    return obj;
  }
  public CoreVector getRanges() {
    return CoreVector.fromHandle(nativeGetRanges(getHandle()));
  }
  public CoreDistanceCompositeSceneSymbol() {
    handle = nativeCreate();
  }
  private static native long nativeGetRanges(long pNative);
  private static native long nativeCreate();
}
