/*
 * Converts between a packed ARGB int and the native RGB color object, the same way the color
 * methods of CoreConverter do; any native color that is not a CoreRGBColor gives 0.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts the symbol enums and colors between the core and the public classes.
 */
public final class ConversionUtils {

  private ConversionUtils() {
  }

  public static CoreRGBColor toCoreColor(int color) {
    return new CoreRGBColor((short) ((color >> 16) & 0xff), (short) ((color >> 8) & 0xff), (short) (color & 0xff), (short) ((color >>> 24) & 0xff));
  }

  public static int fromCoreColor(CoreColor color) {
    if (!(color instanceof CoreRGBColor)) {
      return 0;
    }
    long rgba = ((CoreRGBColor) color).getRgba();
    // getRgba is read as red, green, blue, alpha from high byte to low: 0x11223344 becomes the
    // ARGB int 0x44112233.
    return (int) (((rgba & 0xff) << 24) | (((rgba >> 24) & 0xff) << 16) | (((rgba >> 16) & 0xff) << 8) | ((rgba >> 8) & 0xff));
  }

}
