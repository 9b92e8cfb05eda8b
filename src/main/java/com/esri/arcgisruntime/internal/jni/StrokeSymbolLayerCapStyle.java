package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreStrokeSymbolLayerCapStyle enumeration.
 */
public enum StrokeSymbolLayerCapStyle {

  /**
   * Stroke line cap style is butt.
   */
  BUTT(0),

  /**
   * Stroke line cap style is round.
   */
  ROUND(1),

  /**
   * Stroke line cap style is square.
   */
  SQUARE(2);

  /**
   * Maps the native cap style code to its constant: 0 is BUTT, 1 ROUND and 2 SQUARE.
   */
  public static StrokeSymbolLayerCapStyle fromValue(int pValue) {
    StrokeSymbolLayerCapStyle retType = null;
    for (StrokeSymbolLayerCapStyle type : StrokeSymbolLayerCapStyle.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Any other code throws instead of defaulting to a cap style.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreStrokeSymbolLayerCapStyle.values()");
    }
    return retType;
  }

  /**
   * Returns the native code used when passing the cap style to native code.
   */
  public int getValue() {
    return mValue;
  }

  private final int mValue;

  StrokeSymbolLayerCapStyle(int pValue) {
    mValue = pValue;
  }
}
