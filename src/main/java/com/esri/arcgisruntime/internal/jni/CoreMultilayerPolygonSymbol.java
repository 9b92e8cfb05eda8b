/*
 * Wraps a native multilayer polygon symbol created from a vector of symbol layers and optional
 * reference properties; it adds no members beyond those in CoreMultilayerSymbol.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPolygonSymbol extends CoreMultilayerSymbol {

  public CoreMultilayerPolygonSymbol(CoreVector symbolLayers) {
    handle = nativeCreateWithSymbolLayers(symbolLayers == null ? 0 : symbolLayers.getHandle());
  }
  public CoreMultilayerPolygonSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties symbolReferenceProperties) {
    // Either argument may be null and is then sent as handle 0.
    handle = nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbolLayers == null ? 0 : symbolLayers.getHandle(), symbolReferenceProperties == null ? 0 : symbolReferenceProperties.getHandle());
  }

  private static native long nativeCreateWithSymbolLayers(long handle);
  private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long handle, long nativeHandle);

  /**
   * Gives null for a zero pointer, or else a wrapper that owns the pointer after any
   * constructor-made native object is destroyed.
   */
  public static CoreMultilayerPolygonSymbol fromHandle(long pointer) {
    CoreMultilayerPolygonSymbol result = null;
    if (pointer != 0) {
      result = new CoreMultilayerPolygonSymbol();
      if (result.handle != 0) {
        CoreSymbol.nativeDestroy(result.handle);
      }
      result.handle = pointer;
    }
    return result;
  }

  private CoreMultilayerPolygonSymbol() {
    // prevent default constructor
  }
}
