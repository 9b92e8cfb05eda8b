/*
 * Converts between images and Android drawables: a drawable's bitmap is encoded to PNG bytes, and
 * a native image is turned into a BGRA-ordered bitmap wrapped in a drawable.
 */
package com.esri.arcgisruntime.internal.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

  public static byte[] toPngBytes(BitmapDrawable drawable) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    Bitmap bitmap = drawable.getBitmap();
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    byte[] bytes = stream.toByteArray();
    return bytes;
  }

  public static BitmapDrawable toBitmapDrawable(CoreImage image, Resources resources) {
    BitmapDrawable bitmapDrawable = null;
    if (image != null) {
      Bitmap bitmap = CoreConversions.toBitmap(image,
          CoreConversions.ColorOrder.BGRA);
      if (resources != null) {
        bitmapDrawable = new BitmapDrawable(resources, bitmap);
      } else {
        bitmapDrawable = new BitmapDrawable(bitmap);
      }
      // The native image is disposed once copied, so callers must not use it afterwards; a null
      // image yields null.
      image.dispose();
    }
    return bitmapDrawable;
  }

}
