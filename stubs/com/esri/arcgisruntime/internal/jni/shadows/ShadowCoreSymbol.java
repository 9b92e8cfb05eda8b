/*
 * Stand-in for the native core's symbols (CoreSymbol's JNI methods, which every kind of symbol
 * inherits) as far as the map screen reaches them: a symbol's kind and id, and its release; and a
 * picture marker's swatch (markup's points) in place of the renderer's image of it, which can't be
 * had: a plain image of the symbol's size at the screen's scale, every pixel the background color
 * asked for (a simple marker's: its size, every pixel its color; a fill's: a square of a marker's default
 * size, every pixel its color, or its outline's where it has none; a line's: its width across that square,
 * every pixel its color). The symbols themselves are made by the stand-ins of their kinds
 * (ShadowCoreSimpleMarkerSymbol), or read from a web map symbol's JSON (fromJson: simple markers, lines with their
 * end marker, and fills).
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

  /** A simple marker, line or fill symbol of its JSON (esriSMS, esriSLS, esriSFS; its style, color [r, g, b, a], size or width, outline, a line's marker); null for another kind. */
  static Symbol fromJson(org.json.JSONObject json) throws org.json.JSONException {
    org.json.JSONArray rgba = json.optJSONArray("color");
    long color = rgba == null ? 0 : ShadowCoreRGBColor.nativeCreateFromValues((short) rgba.getInt(0), (short) rgba.getInt(1), (short) rgba.getInt(2), (short) rgba.optInt(3, 255));
    // a style is its enum's name after the kind's prefix: esriSLSDashDot is DASHDOT
    String style = json.optString("style", "esriXXXSolid").substring(7).toUpperCase(java.util.Locale.ROOT);
    // an outline is a simple line, its type often left out
    org.json.JSONObject outline = json.optJSONObject("outline");
    long outlineHandle = outline == null ? 0 : handle(fromJson(new org.json.JSONObject(outline.toString()).put("type", "esriSLS")));
    switch (json.optString("type")) {
      case "esriSMS": {
        ShadowCoreSimpleMarkerSymbol.SimpleMarkerSymbol marker = new ShadowCoreSimpleMarkerSymbol.SimpleMarkerSymbol(
            com.esri.arcgisruntime.internal.jni.SimpleMarkerSymbolStyle.valueOf(style).getValue(), color, (float) json.optDouble("size", 8));
        marker.outline = outlineHandle;
        return marker;
      }
      case "esriSLS": {
        ShadowCoreSimpleLineSymbol.SimpleLineSymbol line = new ShadowCoreSimpleLineSymbol.SimpleLineSymbol(
            com.esri.arcgisruntime.internal.jni.SimpleLineSymbolStyle.valueOf(style).getValue(), color, (float) json.optDouble("width", 1));
        org.json.JSONObject marker = json.optJSONObject("marker");
        if (marker != null) {
          line.markerStyle = com.esri.arcgisruntime.internal.jni.SimpleLineSymbolMarkerStyle.valueOf(marker.optString("style", "none").toUpperCase(java.util.Locale.ROOT)).getValue();
          line.markerPlacement = com.esri.arcgisruntime.internal.jni.LineMarkerPlacement.valueOf(marker.optString("placement", "end").toUpperCase(java.util.Locale.ROOT)).getValue();
        }
        return line;
      }
      case "esriSFS":
        return new ShadowCoreSimpleFillSymbol.SimpleFillSymbol(com.esri.arcgisruntime.internal.jni.FillSymbolStyle.valueOf(style).getValue(), color, outlineHandle);
      default:
        return null;
    }
  }

  /** A symbol read from its JSON (fromJson); 0 for a kind it doesn't read. */
  @Implementation
  protected static long nativeFromJSON(String json) throws org.json.JSONException {
    Symbol symbol = fromJson(new org.json.JSONObject(json));
    return symbol != null ? handle(symbol) : 0;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return RuntimeCore.get(handle, Symbol.class).type;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return RuntimeCore.get(handle, Symbol.class).instanceId;
  }

  /** A task, done at once, whose result is the swatch image of a marker, line or fill symbol (see above). */
  @Implementation
  protected static long nativeCreateSwatchAsync(long handle, long backgroundColor, float screenScale) {
    Symbol symbol = RuntimeCore.get(handle, Symbol.class);
    if (symbol instanceof ShadowCoreSimpleMarkerSymbol.SimpleMarkerSymbol) {
      ShadowCoreSimpleMarkerSymbol.SimpleMarkerSymbol marker = (ShadowCoreSimpleMarkerSymbol.SimpleMarkerSymbol) symbol;
      return swatch(Math.max(1, Math.round(marker.size * screenScale)), Math.max(1, Math.round(marker.size * screenScale)), marker.color);
    }
    // a line's or fill's square: a marker's default size (8, fromJson's)
    int side = Math.max(1, Math.round(8 * screenScale));
    if (symbol instanceof ShadowCoreSimpleLineSymbol.SimpleLineSymbol) {
      ShadowCoreSimpleLineSymbol.SimpleLineSymbol line = (ShadowCoreSimpleLineSymbol.SimpleLineSymbol) symbol;
      return swatch(side, Math.max(1, Math.round(line.width * screenScale)), line.color);
    }
    if (symbol instanceof ShadowCoreSimpleFillSymbol.SimpleFillSymbol) {
      ShadowCoreSimpleFillSymbol.SimpleFillSymbol fill = (ShadowCoreSimpleFillSymbol.SimpleFillSymbol) symbol;
      return swatch(side, side, fill.color != 0 ? fill.color : ShadowCoreSimpleLineSymbol.symbol(fill.outline).color);
    }
    if (!(symbol instanceof ShadowCorePictureMarkerSymbol.PictureMarkerSymbol)) {
      throw new UnsupportedOperationException("a swatch of this symbol needs the renderer");
    }
    ShadowCorePictureMarkerSymbol.PictureMarkerSymbol picture = (ShadowCorePictureMarkerSymbol.PictureMarkerSymbol) symbol;
    return swatch(Math.max(1, Math.round(picture.width * screenScale)), Math.max(1, Math.round(picture.height * screenScale)), backgroundColor);
  }

  /** A task, done at once, whose result is an image of the size, every pixel the color (a color's handle). */
  private static long swatch(int width, int height, long colorHandle) {
    ShadowCoreRGBColor.RGBColor color = RuntimeCore.get(colorHandle, ShadowCoreRGBColor.RGBColor.class);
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
