package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbol;

/**
 * Represents a symbol for use in 3D scene views.
 */
public abstract class SceneSymbol extends Symbol {

  /**
   * Passes the native symbol straight to Symbol.
   */
  public SceneSymbol(CoreSymbol coreSymbol) {
    super(coreSymbol);
  }

  /**
   * Anchor position of a symbol.
   */
  public static enum AnchorPosition {
    /**
     * Bottom.
     */
    BOTTOM,
    /**
     * Center.
     */
    CENTER,
    /**
     * Top.
     */
    TOP,
    /**
     * Origin.
     */
    ORIGIN
  }
}
