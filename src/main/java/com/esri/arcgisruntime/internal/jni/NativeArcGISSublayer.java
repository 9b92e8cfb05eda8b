package com.esri.arcgisruntime.internal.jni;

/**
 * A native ArcGISSublayer for use when wrapping a native pointer.
 */
public class NativeArcGISSublayer extends CoreArcGISSublayer {

  /**
   * Creates a new layer subclass.
   * 
   * @hide
   */
  private NativeArcGISSublayer() {
  }

  /**
   * Create a new layer and initialise with the supplied native handle.
   * 
   * @param nativeHandle The native pointer.
   * @return A new layer, or null for a null handle.
   */
  public static NativeArcGISSublayer fromHandle(long nativeHandle) {
    // A zero handle means no native object, so no wrapper is created and callers get null.
    if (0 == nativeHandle) {
      return null;
    }

    // The constructor is private, so this method is the only way to obtain an instance.
    NativeArcGISSublayer layer = new NativeArcGISSublayer();
    // release any handle already held before taking the supplied one
    if (0 != layer.handle) {
      CoreArcGISSublayer.nativeDestroy(layer.handle);
    }
    // From here the wrapper holds the supplied native pointer.
    layer.handle = nativeHandle;
    return layer;
  }
}
