package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * A DrawStatusChangedEvent is raised when the drawing state of the layers in the GeoView is changed.
 */
public final class DrawStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Stored separately so getSource can return GeoView rather than Object without a cast.
   */
  private final GeoView mSource;
  private final DrawStatus mDrawStatus;

  /**
   * {@inheritDoc}
   */
  @Override
  public GeoView getSource() {
		return mSource;
	}

  /**
   * Constructor for the DrawStatusChangedEvent.
   *
   * @param geoView the GeoView being drawn
   * @param drawStatus the draw status
   */
	public DrawStatusChangedEvent(GeoView geoView, DrawStatus drawStatus) {
		super(geoView);
		mSource = geoView;
    mDrawStatus = drawStatus;
  }

  /**
   * Gets the current drawStatus.
   *
   * @return the drawStatus
   */
  public DrawStatus getDrawStatus() {
    return mDrawStatus;
  }
}
