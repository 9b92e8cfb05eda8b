package com.esri.arcgisruntime.layers;

import java.util.EventObject;

/**
 * Tells that the visibility of a layer has changed; the source is the layer.
 */
public final class VisibilityChangedEvent extends EventObject {

  public VisibilityChangedEvent(Layer source) {
    super(source);
  }

  @Override
  public Layer getSource() {
    return (Layer) super.getSource();
  }
}
