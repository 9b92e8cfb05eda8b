package com.esri.arcgisruntime.internal.util;

/**
 * Numeric helpers.
 */
public final class MathUtils {

  private MathUtils() {
  }

  /**
   * The value limited to the range from min to max.
   */
  public static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }
}
