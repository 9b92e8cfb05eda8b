package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.SymbolLayerHandle;

/**
 * FillSymbolLayer is an abstract base class for fill symbol layers.
 */
public abstract class FillSymbolLayer extends SymbolLayer {

  /**
   * Only passes the handle on; this type adds no fill-specific state.
   */
  public FillSymbolLayer(SymbolLayerHandle symbolLayerHandle) {
    super(symbolLayerHandle);
  }
}
