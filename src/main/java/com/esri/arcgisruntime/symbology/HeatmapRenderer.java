package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.RendererHandle;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Renderer creating a heat map output.
 */
public final class HeatmapRenderer extends Renderer {
  /**
   * Private, so instances come only from createFromInternal.
   */
  private HeatmapRenderer(RendererHandle rendererHandle) {
    super(rendererHandle);
  }

  /**
   * Creates heatmap renderer from native reference.
   *
   * @param nativeHandle handle to native C++ object.
   * @return renderer object.
   */
  public static HeatmapRenderer createFromInternal(RendererHandle nativeHandle) {
    // A null handle gives back null rather than a renderer.
    return (nativeHandle != null) ? new HeatmapRenderer(nativeHandle) : null;
  }

  /**
   * Always returns null.
   *
   * @param feature feature that will be rendered
   * @return {@code null}
   */
  @Override
  public Symbol getSymbol(Feature feature) {
    // A heatmap draws density rather than giving each feature its own symbol, so there is never a
    // per-feature symbol to return.
    return null;
  }

  /**
   * Always returns null.
   *
   * @param graphic graphic that will be rendered
   * @return {@code null}
   */
  @Override
  public Symbol getSymbol(Graphic graphic) {
    // Returns null for the same reason as the Feature overload.
    return null;
  }
}
