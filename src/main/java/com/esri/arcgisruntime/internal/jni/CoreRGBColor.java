/*
 * Wraps a native RGBA color as a CoreColor subclass. The public constructor creates the color from
 * four short channel values, fromHandle adopts an existing handle, and getRgba reads the packed
 * value back from native.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBColor extends CoreColor {

  /*--------------*/
  /* Constructors */
  /*--------------*/

  public CoreRGBColor(short r, short g, short b, short a) {
    handle = CoreRGBColor.nativeCreateFromValues(r, g, b, a);
  }

  private CoreRGBColor() {
  }

  public static CoreRGBColor fromHandle(long handle) {
    CoreRGBColor rgbColor = null;
    if (handle != 0) {
      rgbColor = new CoreRGBColor();
      // Frees any handle set during construction before adopting the given one.
      if (rgbColor.handle != 0) {
        CoreColor.nativeDestroy(rgbColor.handle);
      }
      rgbColor.handle = handle;
    }
    return rgbColor;
  }

  private static native long nativeCreateFromValues(short r, short g, short b, short a);

  private static native long nativeGetRGBA(long handle);

  /*-------*/
  /* Getters */
  /*-------*/

  public long getRgba() {
    return nativeGetRGBA(getHandle());
  }
}
