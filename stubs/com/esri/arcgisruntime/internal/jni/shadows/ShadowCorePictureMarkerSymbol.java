/*
 * Stand-in for the native core's picture marker symbols (CorePictureMarkerSymbol's JNI methods) as far
 * as the dropped pin, markup and the search results reach them: a symbol made from an image (ShadowCoreImage), sized as
 * the image, and its image, or from a URL,
 * its opacity, and the registration and release of its load callbacks (a symbol made from an image
 * needs no loading, so no callback is called).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CorePictureMarkerSymbol.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCorePictureMarkerSymbol {

  /** The object behind a picture marker symbol's handle. */
  static final class PictureMarkerSymbol extends ShadowCoreMarkerSymbol.MarkerSymbol {
    final ShadowCoreImage.Image image;
    /** The URL it was made from (an app image's is "raw" and a number); null for one made from an image. */
    String url;
    float width;
    float height;
    float opacity = 1f;

    PictureMarkerSymbol(ShadowCoreImage.Image image) {
      // 3: SymbolType.PICTUREMARKERSYMBOL (the enum keeps its values private)
      super(3);
      this.image = image;
      this.width = image != null ? image.width : 0;
      this.height = image != null ? image.height : 0;
    }
  }

  private static PictureMarkerSymbol symbol(long handle) {
    return RuntimeCore.get(handle, PictureMarkerSymbol.class);
  }

  @Implementation
  protected static long nativeCreateWithImage(long image) {
    return ShadowCoreSymbol.handle(new PictureMarkerSymbol(image != 0 ? RuntimeCore.get(image, ShadowCoreImage.Image.class) : null));
  }

  /** A symbol of no image, which a wrapper is built with before it takes an existing handle. */
  @Implementation
  protected static long nativeCreate() {
    return ShadowCoreSymbol.handle(new PictureMarkerSymbol(null));
  }

  /** A symbol of an image at a URL, of no size until set (its image is never fetched: nothing is drawn). */
  @Implementation
  protected static long nativeCreateWithURL(String url) {
    PictureMarkerSymbol symbol = new PictureMarkerSymbol(null);
    symbol.url = url;
    return ShadowCoreSymbol.handle(symbol);
  }

  /** A new handle to the image the symbol was made from; 0 for one made from a URL. */
  @Implementation
  protected static long nativeGetImage(long handle) {
    return symbol(handle).image != null ? RuntimeCore.newHandle(symbol(handle).image) : 0;
  }

  @Implementation
  protected static float nativeGetWidth(long handle) {
    return symbol(handle).width;
  }

  @Implementation
  protected static void nativeSetWidth(long handle, float width) {
    symbol(handle).width = width;
  }

  @Implementation
  protected static float nativeGetHeight(long handle) {
    return symbol(handle).height;
  }

  @Implementation
  protected static void nativeSetHeight(long handle, float height) {
    symbol(handle).height = height;
  }

  @Implementation
  protected static float nativeGetOpacity(long handle) {
    return symbol(handle).opacity;
  }

  @Implementation
  protected static void nativeSetOpacity(long handle, float opacity) {
    symbol(handle).opacity = opacity;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyPictureMarkerSymbolDoneLoadingCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyPictureMarkerSymbolLoadStatusChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyPictureMarkerSymbolRequestRequiredCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }
}
