package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * An event fired when the Map Rotation changes. A {@link MapRotationChangedListener} will receive
 * an event when it is attached to a {@link MapView} and the map rotation changes.
 */
public final class MapRotationChangedEvent extends EventObject {
  private static final long serialVersionUID = 1L;

  /**
   * Held in its own typed field so getSource can return a MapView without casting the Object kept
   * by EventObject.
   */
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

  public MapRotationChangedEvent(MapView mapView) {
    super(mapView);
    mMapView = mapView;
  }
}
