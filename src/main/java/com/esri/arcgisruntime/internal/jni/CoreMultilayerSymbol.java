/*
 * Base for the point, polygon and polyline multilayer symbols, reading and writing the color,
 * reference properties and symbol layers held by the native symbol; the subclasses supply creation
 * and fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerSymbol extends CoreSymbol {
  public CoreColor getColor() {
    return CoreColor.fromHandle(nativeGetColor(getHandle()));
  }

  public CoreSymbolReferenceProperties getReferenceProperties() {
    // Uses wrap rather than fromHandle, unlike the other getters here.
    return CoreSymbolReferenceProperties.wrap(nativeGetReferenceProperties(getHandle()));
  }

  public CoreVector getSymbolLayers() {
    return CoreVector.fromHandle(nativeGetSymbolLayers(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A null color is sent as handle 0, and setReferenceProperties treats null the same way.
    nativeSetColor(getHandle(), color == null ? 0 : color.getHandle());
  }

  public void setReferenceProperties(CoreSymbolReferenceProperties referenceProperties) {
    nativeSetReferenceProperties(getHandle(), referenceProperties == null ? 0 : referenceProperties.getHandle());
  }

  private static native long nativeGetColor(long getHandle);
  private static native long nativeGetReferenceProperties(long getHandle);
  private static native long nativeGetSymbolLayers(long getHandle);
  private static native void nativeSetColor(long getHandle, long nativeHandle);
  private static native void nativeSetReferenceProperties(long getHandle, long nativeHandle);


}
