/*
 * Stand-in for the native core's results of identifying a graphics overlay
 * (CoreIdentifyGraphicsOverlayResult's JNI methods; ShadowCoreGeoView identifies): the overlay, the
 * graphics found and their popups, as given; no error.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreIdentifyGraphicsOverlayResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreIdentifyGraphicsOverlayResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreIdentifyGraphicsOverlayResult {

  /** The object behind a result's handle. */
  static final class Result {
    final ShadowCoreGraphicsOverlay.GraphicsOverlay overlay;
    final ShadowCoreVector.Vector graphics;
    final ShadowCoreVector.Vector popups;

    Result(ShadowCoreGraphicsOverlay.GraphicsOverlay overlay, ShadowCoreVector.Vector graphics, ShadowCoreVector.Vector popups) {
      this.overlay = overlay;
      this.graphics = graphics;
      this.popups = popups;
    }
  }

  private static Result result(long handle) {
    return RuntimeCore.get(handle, Result.class);
  }

  @Implementation
  protected static long nativeGetError(long handle) {
    return 0;
  }

  @Implementation
  protected static long nativeGetGraphics(long handle) {
    return RuntimeCore.newHandle(result(handle).graphics);
  }

  @Implementation
  protected static long nativeGetGraphicsOverlay(long handle) {
    return RuntimeCore.newHandle(result(handle).overlay);
  }

  @Implementation
  protected static long nativeGetPopups(long handle) {
    return RuntimeCore.newHandle(result(handle).popups);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
