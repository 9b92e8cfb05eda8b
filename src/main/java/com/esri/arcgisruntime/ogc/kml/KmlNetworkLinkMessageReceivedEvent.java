package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * The KmlNetworkLinkMessageReceivedEvent object contains a message received for a KmlNetworkLink.
 */
public final class KmlNetworkLinkMessageReceivedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final KmlDataset mKmlDataset;
	private final KmlNetworkLink mKmlNetworkLink;
	private final String mMessage;

	/**
	 * Narrows the return type so callers get the dataset without a cast; it returns the same
	 * object as the superclass source.
	 */
	@Override
	public KmlDataset getSource() {
		return mKmlDataset;
	}

	/**
	 * Creates a new event.
	 *
	 * @param kmlDataset the owner dataset
	 * @param networkLink the stated network link
	 * @param message the message 
	 */
	public KmlNetworkLinkMessageReceivedEvent(KmlDataset kmlDataset, KmlNetworkLink networkLink, String message) {
		// EventObject throws on a null source, so a null dataset fails here.
		super(kmlDataset);
		
		this.mKmlDataset = kmlDataset;
		// The link and message are stored as given, with no null check.
		this.mKmlNetworkLink = networkLink;
		this.mMessage = message;
	}

	/**
	 * Gets the message of KmlNetworkLink.
	 *
	 * @return the message
	 */
	public String getMessage() {
		return mMessage;
	}

	/**
	 * Gets the KmlNetworkLink the message is for.
	 *
	 * @return the KmlNetworkLink
	 */
	public KmlNetworkLink getNetworkLink() {
		return mKmlNetworkLink;
	}
	
}
