package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * An event fired when the Map Scale Changed. A {@link MapScaleChangedListener} will receive an event when it is attached to a {@link MapView}  and the map scale changes.
 */
public final class MapScaleChangedEvent extends EventObject {
  private static final long serialVersionUID = 1L;

  private final MapView mMapView;

  /**
   * Returns the {@link MapView} that created this event.
   * 
   * @return {@link MapView} that created this event
   */
  @Override
  public MapView getSource() {
    return mMapView;
  }

  /**
   * The view passed here is both the EventObject source and the value getSource returns.
   */
  public MapScaleChangedEvent(MapView mapView) {
    super(mapView);
    mMapView = mapView;
  }
}
