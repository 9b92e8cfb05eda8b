/*
 * Stand-in for the native core's background grids (CoreBackgroundGrid's JNI methods) as far as the
 * map screen reaches them: the grid a map view shows behind its map (its color, its grid line
 * color and its sizes), held as a plain Java object; nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreBackgroundGrid.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreBackgroundGrid {

  /** The object behind a background grid's handle; colors are null where none was given. */
  static final class BackgroundGrid {
    final ShadowCoreRGBColor.RGBColor color;
    final ShadowCoreRGBColor.RGBColor gridLineColor;
    final float gridSize;
    final float gridLineWidth;

    BackgroundGrid(ShadowCoreRGBColor.RGBColor color, ShadowCoreRGBColor.RGBColor gridLineColor, float gridSize,
        float gridLineWidth) {
      this.color = color;
      this.gridLineColor = gridLineColor;
      this.gridSize = gridSize;
      this.gridLineWidth = gridLineWidth;
    }
  }

  private static ShadowCoreRGBColor.RGBColor color(long handle) {
    return handle == 0 ? null : RuntimeCore.get(handle, ShadowCoreRGBColor.RGBColor.class);
  }

  static BackgroundGrid grid(long handle) {
    return RuntimeCore.get(handle, BackgroundGrid.class);
  }

  @Implementation
  protected static long nativeCreateWith(long color, long gridLineColor, float gridSize, float gridLineWidth) {
    return RuntimeCore.newHandle(new BackgroundGrid(color(color), color(gridLineColor), gridSize, gridLineWidth));
  }

  @Implementation
  protected static long nativeGetColor(long handle) {
    return RuntimeCore.handleOf(grid(handle).color);
  }

  @Implementation
  protected static long nativeGetGridLineColor(long handle) {
    return RuntimeCore.handleOf(grid(handle).gridLineColor);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
