package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.RendererPointer;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * A subclass of {@link Renderer} indicating that the renderer is not supported by the SDK. It returns no symbol for
 * any feature or graphic.
 */
public final class UnsupportedRenderer extends Renderer {

  private UnsupportedRenderer(RendererPointer coreRendererPtr) {
    super(coreRendererPtr);
  }

  /**
   * Constructs a new instance of the UnsupportedRenderer wrapping an internal renderer.
   *
   * @param coreRendererPtr the internal renderer object.
   * @return a new instance of the UnsupportedRenderer, or null if coreRendererPtr is null.
   */
  public static UnsupportedRenderer createFromInternal(RendererPointer coreRendererPtr) {
    return coreRendererPtr != null ? new UnsupportedRenderer(coreRendererPtr) : null;
  }

  /**
   * Always null: no symbol can be resolved for a renderer type the SDK does not support.
   */
  @Override public Symbol getSymbol(Feature feature) {
    return null;
  }

  @Override public Symbol getSymbol(Graphic graphic) {
    return null;
  }
}
