package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event fired when the KmlTour's total duration changes.
 */
public final class KmlTourTotalDurationChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Typed copy of the source so getSource needs no cast.
	 */
	private final KmlTourController mEventSource;
	private final double mTotalDuration;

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
	 * Initializes a KmlTourTotalDurationChangedEvent.
	 * 
	 * @param source
	 *            the source KmlTourController object
	 * @param totalDuration
	 *            the new total duration
	 */
	public KmlTourTotalDurationChangedEvent(KmlTourController source, double totalDuration) {
		// A null source throws here from EventObject.
		super(source);
		mEventSource = source;
		mTotalDuration = totalDuration;
	}

	/**
	 * Gets the new total duration.
	 * 
	 * @return the value
	 */
	public double getTotalDuration() {
		return mTotalDuration;
	}
}
