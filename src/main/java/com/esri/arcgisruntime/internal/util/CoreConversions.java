/*
 * Bridges native values and Android or SDK types. It unpacks a native image's 4-byte-per-pixel
 * buffer into an ARGB bitmap and maps device orientations onto native interface orientations. It
 * also maps a Java class to the native element type used when building native arrays.
 */
package com.esri.arcgisruntime.internal.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.ElementType;
import com.esri.arcgisruntime.internal.jni.InterfaceOrientation;
import com.esri.arcgisruntime.internal.location.indoors.IndoorsWifiReading;
import com.esri.arcgisruntime.mapping.view.DeviceOrientation;

public final class CoreConversions {

  public enum ColorOrder {
    RGBA,
    BGRA
  }

  public static Bitmap toBitmap(CoreImage coreImage, ColorOrder colorOrder) {
    if (coreImage == null) {
      return null;
    }

    int width = coreImage.getWidth();
    int height = coreImage.getHeight();
    byte[] buffer = coreImage.getBuffer();

    // Each pixel takes four bytes, so a 2x3 image needs a 24-byte buffer; any other length is
    // rejected before the loops could index past the end.
    if (width * height * 4 != buffer.length) {
      throw new IllegalArgumentException(
          "The size of buffer does not match the image's width and height.");
    }

    int[] colors = new int[width * height];
    int i, j;

    switch (colorOrder) {
      case RGBA:
        // After each increment j is recomputed as i * 4, so pixel 1 reads bytes 4 to 7; in RGBA
        // order bytes 0, 1 and 2 are red, green and blue, and byte 3 is alpha.
        for (i = 0, j = 0; i < width * height; i++, j = i * 4) {
          colors[i] = Color.argb(buffer[j + 3] & 0xFF, buffer[j] & 0xFF, buffer[j + 1] & 0xFF,
              buffer[j + 2] & 0xFF);
        }
        break;
      case BGRA:
        // Same four-byte stride, but red and blue swap places: byte 2 is red, byte 0 is blue, and
        // alpha stays last.
        for (i = 0, j = 0; i < width * height; i++, j = i * 4) {
          colors[i] = Color.argb(buffer[j + 3] & 0xFF, buffer[j + 2] & 0xFF, buffer[j + 1] & 0xFF,
              buffer[j] & 0xFF);
        }
        break;
      default:
        break;
    }

    return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
  }

  public static InterfaceOrientation toCoreOrientation(DeviceOrientation deviceOrientation) {
    switch (deviceOrientation) {
      case PORTRAIT:
        return InterfaceOrientation.PORTRAIT;
      case LANDSCAPE_LEFT:
        return InterfaceOrientation.LANDSCAPELEFT;
      case LANDSCAPE_RIGHT:
        return InterfaceOrientation.LANDSCAPERIGHT;
      case REVERSE_PORTRAIT:
        return InterfaceOrientation.REVERSEPORTRAIT;
      default:
        // Unlisted orientations are logged and the method returns null; a null argument throws at
        // the switch.
        EnumChecks.logUnexpectedValue(InterfaceOrientation.class, deviceOrientation);
    }
    return null;
  }

  public static <T> ElementType toValueType(Class<T> clazz) {
    ArgumentChecks.checkNotNull(clazz, "clazz");
    ElementType elementType = ElementType.NONE;
    // Only IndoorsWifiReading maps to a native type; any other class throws.
    if (clazz.equals(IndoorsWifiReading.class)) {
      return ElementType.WIFIREADING;
    }
    throw new UnsupportedOperationException("Not implemented " + clazz.getName());
  }
}
