package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event fired when a KmlTour's status changes.
 */
public final class KmlTourStatusChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Typed copy of the source, so getSource returns KmlTour without a cast.
	 */
	private final KmlTour mKmlTour;
	private final KmlTourStatus mKmlTourStatus;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.EventObject#getSource()
	 */	
	@Override
	public KmlTour getSource() {
		return mKmlTour;
	}

	/**
	 * Initializes a KmlTourStatusChangedEvent.
	 * 
	 * @param source
	 *            the source KmlTour object
	 * @param status
	 *            the new KmlTourStatus
	 */
	public KmlTourStatusChangedEvent(KmlTour source, KmlTourStatus status) {
		// A null source throws here from EventObject.
		super(source);
		mKmlTour = source;
		mKmlTourStatus = status;
	}

	/**
	 * Gets the KmlTourStatus
	 * 
	 * @return the status
	 */
	public KmlTourStatus getStatus() {
		return mKmlTourStatus;
	}
}
