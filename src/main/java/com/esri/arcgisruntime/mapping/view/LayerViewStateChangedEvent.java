package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;

import java.util.EnumSet;
import java.util.EventObject;

/**
 * Describes a Layer view state changed event.
 */
@SuppressWarnings("unused")
public final class LayerViewStateChangedEvent extends EventObject {
  /**
   * All fields are final and set once in the constructor.
   */
  private final Layer mLayer;
  /**
   * Stored as given, so the returned set is the caller's instance and may be changed by either
   * side.
   */
  private final EnumSet<LayerViewStatus> mLayerViewStatus;
  private final ArcGISRuntimeException mError;
  private final GeoView mGeoView;
  private static final long serialVersionUID = 1L;

  /**
   * Constructs the <code>LayerViewStateChangedEvent</code>.
   *
   * @hide
   */
  public LayerViewStateChangedEvent(GeoView geoView, Layer layer, EnumSet<LayerViewStatus> layerViewStatus,
      ArcGISRuntimeException error) {
    // The view is passed to EventObject as the source and also kept typed, so getSource can return
    // GeoView.
    super(geoView);

    mGeoView = geoView;
    mLayer = layer;
    mLayerViewStatus = layerViewStatus;
    mError = error;
  }

  /**
   * Narrows the return type from Object to GeoView.
   */
  @Override
  public GeoView getSource() {
    return mGeoView;
  }

  /**
   * Gets the {@link ArcGISRuntimeException} for the <code>LayerViewStateChangedEvent</code>, if any.
   *
   * @return the {@link ArcGISRuntimeException} for the <code>LayerViewStateChangedEvent</code>
   */
  public ArcGISRuntimeException getError() {
    return mError;
  }

  /**
   * Gets the <code>Layer</code> that was affected by the event.
   *
   * @return the <code>Layer</code> that was affected by the event
   */
  public Layer getLayer() {
    return mLayer;
  }

  /**
   * Gets the current <code>LayerViewStatus</code> flags for the layer's view.
   *
   * @return the current <code>LayerViewStatus</code> flags for the layer's view
   */
  public EnumSet<LayerViewStatus> getLayerViewStatus() {
    return mLayerViewStatus;
  }

}
