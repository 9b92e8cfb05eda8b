/*
 * Stand-in for the native core's symbols (CoreSymbol's JNI methods, which every kind of symbol
 * inherits) as far as the map screen reaches them: a symbol's kind and id, and its release; and a
 * picture marker's swatch (markup's points) in place of the renderer's image of it, which can't be
 * had: a plain image of the symbol's size at the screen's scale, every pixel the background color
 * asked for. The symbols themselves are made by the stand-ins of their kinds
 * (ShadowCoreSimpleMarkerSymbol).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreSymbol {

  /** The object behind a symbol's handle: its kind (a SymbolType value) and its id. */
  static class Symbol {
    final int type;
    long instanceId;

    Symbol(int type) {
      this.type = type;
    }
  }

  /** A new handle to a symbol; the first handle of a symbol is its id. */
  static long handle(Symbol symbol) {
    long handle = RuntimeCore.newHandle(symbol);
    if (symbol.instanceId == 0) {
      symbol.instanceId = handle;
    }
    return handle;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return RuntimeCore.get(handle, Symbol.class).type;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return RuntimeCore.get(handle, Symbol.class).instanceId;
  }

  /** A task, done at once, whose result is the swatch image of a picture marker symbol (see above). */
  @Implementation
  protected static long nativeCreateSwatchAsync(long handle, long backgroundColor, float screenScale) {
    Symbol symbol = RuntimeCore.get(handle, Symbol.class);
    if (!(symbol instanceof ShadowCorePictureMarkerSymbol.PictureMarkerSymbol)) {
      throw new UnsupportedOperationException("a swatch of this symbol needs the renderer");
    }
    ShadowCorePictureMarkerSymbol.PictureMarkerSymbol picture = (ShadowCorePictureMarkerSymbol.PictureMarkerSymbol) symbol;
    int width = Math.max(1, Math.round(picture.width * screenScale));
    int height = Math.max(1, Math.round(picture.height * screenScale));
    ShadowCoreRGBColor.RGBColor color = RuntimeCore.get(backgroundColor, ShadowCoreRGBColor.RGBColor.class);
    byte[] pixels = new byte[width * height * 4];
    for (int i = 0; i < pixels.length; i += 4) {
      // BGRA, the order the runtime's images come in
      pixels[i] = (byte) color.b;
      pixels[i + 1] = (byte) color.g;
      pixels[i + 2] = (byte) color.r;
      pixels[i + 3] = (byte) color.a;
    }
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    task.complete(new ShadowCoreElement.Element(com.esri.arcgisruntime.internal.jni.ElementType.IMAGE,
        new ShadowCoreImage.Image(width, height, pixels)), null);
    return taskHandle;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
