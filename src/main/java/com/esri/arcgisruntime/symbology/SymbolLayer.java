package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;

/**
 * A layer of a symbol, with a color lock and an enabled state.
 */
public class SymbolLayer {

  /**
   * All state lives in the native layer; setters change it directly and getters read it back with
   * no copy on the Java side.
   */
  private final CoreSymbolLayer mCoreSymbolLayer;

  public SymbolLayer(CoreSymbolLayer coreSymbolLayer) {
    mCoreSymbolLayer = coreSymbolLayer;
  }

  /**
   * Creates a SymbolLayer from a Core object.
   */
  public static SymbolLayer createFromInternal(CoreSymbolLayer coreSymbolLayer) {
    // Null in gives null out, so callers can pass optional native layers straight through.
    return coreSymbolLayer == null ? null : new SymbolLayer(coreSymbolLayer);
  }

  /**
   * Gets the Core object.
   */
  public CoreSymbolLayer getInternal() {
    return mCoreSymbolLayer;
  }

  /**
   * Gets whether the color lock for the layer is currently enabled.
   */
  public boolean isColorLocked() {
    return mCoreSymbolLayer.isColorLocked();
  }

  /**
   * Gets whether or not the layer is currently enabled.
   */
  public boolean isEnabled() {
    return mCoreSymbolLayer.isEnabled();
  }

  /**
   * Sets whether the color lock on the symbol layer is enabled.
   */
  public void setColorLocked(boolean colorLocked){
    mCoreSymbolLayer.setColorLocked(colorLocked);
  }

  /**
   * Sets whether or not to enable this symbol layer.
   */
  public void setEnabled(boolean enabled){
    mCoreSymbolLayer.setEnabled(enabled);
  }
}
