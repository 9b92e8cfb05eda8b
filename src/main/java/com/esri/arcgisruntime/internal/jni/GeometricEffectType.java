package com.esri.arcgisruntime.internal.jni;

/**
 * Contains all of the geometric effect types available.
 * <br><br>
 * These include Dash effects
 */
public enum GeometricEffectType {
  /**
   * Identifies an unknown or as yet unspecified geometric effect type.
   */
  UNKNOWN(-1),

  /**
   * Dash geometric effect.
   */
  DASHGEOMETRICEFFECT(0);

  /**
   * The numeric code for this effect type, set once when the constant is created.
   */
  private final int mValue;

  GeometricEffectType(int value) {
    mValue = value;
  }

  /**
   * Finds the constant whose code equals value with a linear search of values(). A value that
   * matches no constant, for example 1, throws instead of returning null, so callers never get
   * null back. -1 gives UNKNOWN.
   */
  public static GeometricEffectType fromValue(int value) throws UnsupportedOperationException {
    GeometricEffectType returnValue = null;
    // values() returns a new array on each call; with only two constants the search costs little.
    for (GeometricEffectType element : GeometricEffectType.values()) {
      if (value == element.mValue) {
        returnValue = element;
        break;
      }
    }
    // The loop leaves returnValue null only when no constant matched.
    if (returnValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType.values()");
    }
    return returnValue;
  }
}
