package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event fired when the KmlTour's current position changes.
 */
public final class KmlTourCurrentPositionChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Held as the typed source so getSource can return KmlTourController without a cast.
	 */
	private final KmlTourController mEventSource;
	private final double mCurrentPosition;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.EventObject#getSource()
	 */	
	@Override
	public KmlTourController getSource() {
		return mEventSource;
	}

	/**
	 * Initializes a KmlTourCurrentPositionChangedEvent.
	 * 
	 * @param source
	 *            the source KmlTourController object
	 * @param position
	 *            the new position
	 */
	public KmlTourCurrentPositionChangedEvent(KmlTourController source, double position) {
		// EventObject rejects a null source, so source must be non-null.
		super(source);
		mEventSource = source;
		mCurrentPosition = position;
	}

	/**
	 * Gets the current position
	 * 
	 * @return the position
	 */
	public double getCurrentPosition() {
		return mCurrentPosition;
	}
}
