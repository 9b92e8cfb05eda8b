/*
 * Wraps a native multilayer point symbol built from a vector of symbol layers, optionally with
 * reference properties. It exposes angle, angle alignment and size on top of the color and layers
 * inherited from CoreMultilayerSymbol, and each getter and setter forwards to native code with
 * this symbol's handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultilayerPointSymbol extends CoreMultilayerSymbol {

  public CoreMultilayerPointSymbol(CoreVector symbolLayers) {
    // A null layer vector is sent as handle 0, and the two-argument constructor below does the
    // same for null reference properties.
    handle = nativeCreateWithSymbolLayers(symbolLayers == null ? 0 : symbolLayers.getHandle());
  }
  public CoreMultilayerPointSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties symbolReferenceProperties) {
    handle = nativeCreateWithSymbolLayersAndSymbolReferenceProperties(symbolLayers == null ? 0 : symbolLayers.getHandle(), symbolReferenceProperties == null ? 0 : symbolReferenceProperties.getHandle());
  }

  public float getAngle() {
    return nativeGetAngle(getHandle());
  }

  public SymbolAngleReference getAngleAlignment() {
    return SymbolAngleReference.fromValue(nativeGetAngleAlignment(getHandle()));
  }

  public float getSize() {
    return nativeGetSize(getHandle());
  }

  public void setAngle(float angle) {
    nativeSetAngle(getHandle(), angle);
  }

  public void setAngleAlignment(SymbolAngleReference symbolAngleReference) {
    // The alignment must be non-null, because its integer value is read here.
    nativeSetAngleAlignment(getHandle(), symbolAngleReference.getValue());
  }

  public void setSize(float size) {
    nativeSetSize(getHandle(), size);
  }

  private static native long nativeCreateWithSymbolLayers(long handle);
  private static native long nativeCreateWithSymbolLayersAndSymbolReferenceProperties(long handle, long nativeHandle);
  private static native float nativeGetAngle(long getHandle);
  private static native int nativeGetAngleAlignment(long getHandle);
  private static native float nativeGetSize(long getHandle);
  private static native void nativeSetAngle(long getHandle, float value);
  private static native void nativeSetAngleAlignment(long getHandle, int value);
  private static native void nativeSetSize(long getHandle, float value);

  /**
   * Returns null for a zero pointer; otherwise any native object made by the constructor chain is
   * destroyed and the wrapper adopts the given pointer.
   */
  public static CoreMultilayerPointSymbol fromHandle(long pointer) {
    CoreMultilayerPointSymbol result = null;
    if (pointer != 0) {
      result = new CoreMultilayerPointSymbol();
      if (result.handle != 0) {
        CoreSymbol.nativeDestroy(result.handle);
      }
      result.handle = pointer;
    }
    return result;
  }

  private CoreMultilayerPointSymbol() {
    // prevent default constructor
  }
}
