package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreArcadeExpressionReturnType enumeration.
 */
public enum ArcadeExpressionReturnType2 {

  /**
   * The return type is determined automatically.
   */
  AUTOMATIC(0),

  /**
   * The expression returns a numeric value.
   */
  NUMBER(1),

  /**
   * The expression returns a string value.
   */
  STRING(2),

  /**
   * The expression returns a dictionary.
   */
  DICTIONARY(3),

  /**
   * The expression can return any type.
   */
  ANY(4),

  /**
   * The expression returns a boolean value.
   */
  BOOLEAN(5);

  /**
   * Returns the constant whose native code equals pValue; for example 5 gives BOOLEAN and 0 gives
   * AUTOMATIC.
   */
  public static ArcadeExpressionReturnType2 fromValue(int pValue) {
    ArcadeExpressionReturnType2 retType = null;
    for (ArcadeExpressionReturnType2 type : ArcadeExpressionReturnType2.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Any code outside 0 to 5 throws UnsupportedOperationException, so callers never see null.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreArcadeExpressionReturnType.values()");
    }
    return retType;
  }

  /**
   * Returns the native code to send back across the native boundary.
   */
  public int getValue() {
    return mValue;
  }

  private final int mValue;

  ArcadeExpressionReturnType2(int pValue) {
    mValue = pValue;
  }
}
