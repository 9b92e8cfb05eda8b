package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * An event fired whenever the GeoView's navigation state changes, that is, as soon as navigation starts and as soon as
 * it ends.
 *
 */
public final class NavigationChangedEvent extends EventObject {
  private static final long serialVersionUID = 1L;

  private final GeoView mGeoView;
  /**
   * Taken at construction time, so it reflects the state when the event was made, not later.
   */
  private final boolean mIsNavigating;

  /**
   * Constructs a NavigationChangedEvent.
   *
   * @param source the GeoView that created the event
   * @param isNavigating is the GeoView navigating or not
   */
  public NavigationChangedEvent(GeoView source, boolean isNavigating) {
    super(source);
    mGeoView = source;
    mIsNavigating = isNavigating;
  }

  /**
   * Returns the GeoView that created this event.
   *
   * @return GeoView that created this event
   */
  @Override
  public GeoView getSource() {
    // Returns the typed GeoView, avoiding a cast from the Object kept by EventObject.
    return mGeoView;
  }

  /**
   * Returns whether a navigation is occurring.
   * 
   * @return whether a navigation is occurring
   */
  public boolean isNavigating() {
    return mIsNavigating;
  }
}
