package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * The KmlNodeRefreshStatusChangedEvent object contains information as to the refresh status of a KmlNode.
 */
public final class KmlNodeRefreshStatusChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final KmlDataset mKmlDataset;
	private final KmlNode mKmlNode;
	private final KmlNode.RefreshStatus mKmlRefreshStatus;

	/**
	 * Narrowed return type; this is the same dataset given to the superclass.
	 */
	@Override
	public KmlDataset getSource() {
		return mKmlDataset;
	}

	/**
	 * Creates a new event.
	 *
	 * @param kmlDataset the owner dataset
	 * @param node the node that is changing refresh status
	 * @param refreshStatus the new status
	 */
	public KmlNodeRefreshStatusChangedEvent(KmlDataset kmlDataset, KmlNode node, KmlNode.RefreshStatus refreshStatus) {
		// EventObject rejects a null source, so the dataset must not be null.
		super(kmlDataset);
		this.mKmlDataset = kmlDataset;
		this.mKmlNode = node;
		// The status is a snapshot taken at creation time and may differ from the node's current
		// status.
		this.mKmlRefreshStatus = refreshStatus;
	}

	/**
	 * Gets the KmlNode for which the status refers.
	 *
	 * @return the KmlNode
	 */
	public KmlNode getNode() {
		return mKmlNode;
	}

	/**
	 * Indicates the current status of the KmlNode of which the event refers.
	 *
	 * @return the KmlNode's status
	 */
	public KmlNode.RefreshStatus getRefreshStatus() {
		return mKmlRefreshStatus;
	}
	
}
