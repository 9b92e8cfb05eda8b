package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * The KmlNodeBalloonVisibilityChangedEvent object contains information as to the balloon visibility of a KmlNode.
 */
public final class KmlNodeBalloonVisibilityChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final KmlDataset mKmlDataset;
	private final KmlNode mKmlNode;
	private final boolean mBalloonVisibility;

	/**
	 * Narrowed return type; the same dataset is passed to the superclass.
	 */
	@Override
	public KmlDataset getSource() {
		return mKmlDataset;
	}

	/**
	 * Creates a new event.
	 *
	 * @param kmlDataset the owner dataset
	 * @param kmlNode the node changing
	 * @param balloonVisible true if the balloon is visible, false otherwise
	 */
	public KmlNodeBalloonVisibilityChangedEvent(KmlDataset kmlDataset, KmlNode kmlNode, boolean balloonVisible) {
		// EventObject rejects a null source, so the dataset must not be null.
		super(kmlDataset);
		this.mKmlDataset = kmlDataset;
		// The node is stored without a null check.
		this.mKmlNode = kmlNode;
		this.mBalloonVisibility = balloonVisible;
	}
	
	/**
	 * Gets the changing node.
	 *
	 * @return the node
	 */
	public KmlNode getNode() {
		return mKmlNode;
	}

	/**
	 * Indicates whether the balloon is visible.
	 *
	 * @return true if the balloon is visible, false otherwise
	 */
	public boolean isBalloonVisible() {
		return mBalloonVisibility;
	}

}
