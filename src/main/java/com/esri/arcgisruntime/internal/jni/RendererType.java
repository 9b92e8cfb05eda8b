/*
 * Links renderer kinds to integer codes, with -1 for UNKNOWN, and resolves a code back to its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The RendererType indicates the renderer type.
 */
public enum RendererType {
  UNKNOWN(-1),
  CLASSBREAKSRENDERER(0),
  DICTIONARYRENDERER(1),
  SIMPLERENDERER(2),
  UNIQUEVALUERENDERER(3),
  /**
   * UNSUPPORTEDRENDERER is a constant of its own with code 4, separate from UNKNOWN at -1.
   */
  UNSUPPORTEDRENDERER(4),
  HEATMAPRENDERER(5);

  private RendererType(int initialValue) {
    mValue = initialValue;
  }

  /**
   * Compares against mValue directly; a code outside -1 to 5 throws.
   */
  public static RendererType fromValue(int value) {
    RendererType result = null;
    for(RendererType elem : RendererType.values()) {
      if(value == elem.mValue) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
    }

    return result;
  }

  private final int mValue;
}
