/*
 * Wraps a native multilayer polyline symbol built from symbol layers and optional reference
 * properties, adding a line width that is read and written straight through native code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPolylineSymbol extends CoreMultilayerSymbol {

  public CoreMultilayerPolylineSymbol(CoreVector symbolLayers) {
    handle = nativeCreateWithSymbolLayers(symbolLayers == null ? 0 : symbolLayers.getHandle());
  }
  public CoreMultilayerPolylineSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties symbolReferenceProperties) {
    // Null arguments are passed to native code as handle 0.
    handle = nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbolLayers == null ? 0 : symbolLayers.getHandle(), symbolReferenceProperties == null ? 0 : symbolReferenceProperties.getHandle());
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  /**
   * The value goes to native code unchanged; no range check is made here.
   */
  public void setWidth(float value) {
    nativeSetWidth(getHandle(), value);
  }

  private static native long nativeCreateWithSymbolLayers(long handle);
  private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long handle, long nativeHandle);
  private static native float nativeGetWidth(long getHandle);
  private static native void nativeSetWidth(long getHandle, float value);

  /**
   * A zero pointer gives null; otherwise the wrapper destroys any native object from its
   * constructor chain and adopts the pointer.
   */
  public static CoreMultilayerPolylineSymbol fromHandle(long pointer) {
    CoreMultilayerPolylineSymbol result = null;
    if (pointer != 0) {
      result = new CoreMultilayerPolylineSymbol();
      if (result.handle != 0) {
        CoreSymbol.nativeDestroy(result.handle);
      }
      result.handle = pointer;
    }
    return result;
  }

  private CoreMultilayerPolylineSymbol() {
    // prevent default constructor
  }
}
