/*
 * Builds a native colormap renderer from an existing colormap or from a vector of colors, storing
 * the result in the inherited handle field, and reads its colormap back as a new CoreColormap
 * wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreColormapRenderer extends CoreRasterRenderer {

  private CoreColormapRenderer() {
    super();
  }

  public CoreColormapRenderer(CoreColormap colormap) {
    super();
    handle = nativeCreateWithColormap(colormap != null ? colormap.getHandle() : 0);
  }

  private static native long nativeCreateWithColormap(long colormap);

  public CoreColormapRenderer(CoreVector colors) {
    super();
    handle = nativeCreateWithColors(colors != null ? colors.getHandle() : 0);
  }

  private static native long nativeCreateWithColors(long colors);

  public CoreColormap getColormap() {
    // A zero handle from the native side yields null rather than a wrapper.
    long handle = nativeGetColormap(getHandle());
    CoreColormap goObj = CoreColormap.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetColormap(long handle);

}
