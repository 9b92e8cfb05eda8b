package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A network link retrieves and updates KML content from a URI.
 */

public final class KmlNetworkLink extends KmlNode {

	/**
	 * Creates a KmlNetworkLink to retrieve KML content from the specified URI.
	 *
	 * @param uri the uri to the KML dataset
	 */
	public KmlNetworkLink(String uri) {
		// Passing true registers the new wrapper in the cache, so a later createFromInternal on
		// the same core link returns this object.
		this(createCoreNetworkLink(uri), true);
	}

	private static CoreKMLNetworkLink createCoreNetworkLink(String uri) {
		// Rejects null and empty URIs before a core link is created.
		ArgumentChecks.checkNotEmpty(uri, "uri");
		return new CoreKMLNetworkLink(uri);
	}

	private final CoreKMLNetworkLink mCoreKMLNetworkLink;

	/**
	 * doCache is false only when the cache itself builds the wrapper, which avoids registering it
	 * a second time.
	 */
	private KmlNetworkLink(CoreKMLNetworkLink coreKMLNetworkLink, boolean doCache) {
		super(coreKMLNetworkLink);
		this.mCoreKMLNetworkLink = coreKMLNetworkLink;
		// registers this wrapper so that createFromInternal returns the same instance
		if (doCache) {
			KmlNetworkLink.WRAPPER_CACHE.put(this, coreKMLNetworkLink);
		}
	}

	/**
	 * Create a KMLNetworkLink from an internal network link.
	 *
	 * @param coreKMLNetworkLink the internal KMLNetworkLink
	 * @return a KmlNetworkLink, or null if the internal network link is null
	 *
	 */
	public static KmlNetworkLink createFromInternal(CoreKMLNetworkLink coreKMLNetworkLink) {
		// Looks up an existing wrapper for this core link, creating and caching one if none
		// exists, so one core link maps to one wrapper.
		return coreKMLNetworkLink != null ? KmlNetworkLink.WRAPPER_CACHE.get(coreKMLNetworkLink) : null;
	}

	/**
	 * Indicates whether this is a container that can fly to a KML node.
	 *
	 * @return true if this is a container that can fly to a KML node, false
	 *         otherwise.
	 *
	 */
	public boolean canFlyToNode() {
		return mCoreKMLNetworkLink.canFlyToNode();
	}

	/**
	 * Gets the list of KML nodes in this collection.
	 *
	 * @return the list of KML nodes.
	 *
	 */
	public List<KmlNode> getChildNodes() {
		// Child list is built once and cached; onRefresh clears it so the next call rebuilds from
		// the core after a refresh.
		if (mChildNodeList == null) {
			mChildNodeList = ListConverter.toKmlNodeList(mCoreKMLNetworkLink.getChildNodes());
		}
		return mChildNodeList;
	}

	private List<KmlNode> mChildNodeList;

	/**
	 * Indicates whether the visibility of this link reflects the visibility of
	 * the node referenced in the href of the link.
	 *
	 * @return true if the visibility of this link reflects the visibility of
	 *         the node referenced in the href of the link. Otherwise, false.
	 *
	 */
	public boolean hasRefreshVisibility() {
		return mCoreKMLNetworkLink.getRefreshVisibility();
	}

	/**
	 * Indicates whether this container is expanded in the TOC.
	 *
	 * @return true if the container is expanded in the TOC, otherwise false.
	 *
	 */

	public boolean isOpen() {
		return mCoreKMLNetworkLink.isOpen();
	}

	/**
	 * Indicates whether this entity is partially visible.
	 *
	 * @return true if this entity is partially visible, false otherwise
	 *
	 */
	public boolean isPartiallyVisible() {
		return mCoreKMLNetworkLink.isPartiallyVisible();
	}
	/**
	* Gets the first entity type in the Table of Content(TOC) when open.
	*
	* @return the first entity type in the TOC when open
	*
	*/
	public KmlContainer.ListItemType getListItemType() {
		return CoreConverter.convertEnum(mCoreKMLNetworkLink.getListItemType(), com.esri.arcgisruntime.ogc.kml.KmlContainer.ListItemType.class);
	}

	/**
	* Gets the interval specified by the refresh mode.
	*
	* @return the interval specified by the refresh mode.
	*
	*/
	public long getRefreshInterval() {
		return mCoreKMLNetworkLink.getRefreshInterval();
	}

	/**
	 * Gets the refresh mode used by this KmlNetworkLink.
	 *
	 * @return the refresh mode.
	 *
	 */
	public KmlRefreshMode getRefreshMode() {
		return CoreConverter.toKmlRefreshMode(mCoreKMLNetworkLink.getRefreshMode());
	}

	/**
	 * Gets the URI of the network link resource.
	 *
	 * @return the uri of KmlNetworkLink
	 *
	 */
	public String getUri() {
		return mCoreKMLNetworkLink.getURI();
	}

	/**
	 * Gets the view refresh mode used by this KmlNetworkLink.
	 *
	 * @return the view refresh mode
	 *
	 */
	public KmlViewRefreshMode getViewRefreshMode() {
		return CoreConverter.toKmlViewRefreshMode(mCoreKMLNetworkLink.getViewRefreshMode());
	}

	/**
	 * Gets the time the refresh timer waits before starting the countdown for
	 * refreshing the resource after the view stops changing.
	 *
	 * @return the time the refresh timer waits before starting the
	 *         countdown for refreshing the resource
	 *
	 */
	public long getViewRefreshTime() {
		return mCoreKMLNetworkLink.getViewRefreshTime();
	}

	@Override
	public void onRefresh() {
		// Drops the cached children because a refresh can change them; this runs from KmlNode's
		// refresh status callback.
		mChildNodeList = null;
	}

	/**
	 * Refreshes this KML network link.
	 */
	public void refresh() {
		// Starts a core refresh only; the child cache is cleared later, when the status callback
		// calls onRefresh.
		mCoreKMLNetworkLink.refresh();
	}

	/**
	 * Sets whether this container can fly to this entity and display its child
	 * nodes in the list view.
	 *
	 * @param canFlyToNode A boolean to set if the Container flies to node
	 */
	public void setCanFlyToNode(boolean canFlyToNode) {
		mCoreKMLNetworkLink.setCanFlyToNode(canFlyToNode);
	}

	/**
	* Sets first entity type when open in the Table of Content(TOC).
	*
	* @param listItemType the list item type
	*/
	public void setListItemType(KmlContainer.ListItemType listItemType) {
		ArgumentChecks.checkNotNull(listItemType, "listItemType");
		mCoreKMLNetworkLink.setListItemType(CoreConverter.convertEnum(listItemType, com.esri.arcgisruntime.internal.jni.KMLListItemType.class));
	}

	/**
	 * Sets whether this container is expanded in the TOC.
	 *
	 * @param open A boolean to indicate if the container is open or not
	 */
	public void setOpen(boolean open) {
		mCoreKMLNetworkLink.setIsOpen(open);
	}

	/**
	* Sets the refresh interval for the network link.
	*
	* @param refreshInterval - the refresh interval
	*/
	public void setRefreshInterval(long refreshInterval) {
		// Zero is allowed; only negative intervals are rejected.
		ArgumentChecks.checkNotNegative(refreshInterval, "refreshInterval");
		mCoreKMLNetworkLink.setRefreshInterval(refreshInterval);
	}

	/**
	 * Sets the refresh mode of this network link.
	 *
	 * @param refreshMode The refresh mode
	 */
	public void setRefreshMode(KmlRefreshMode refreshMode) {
		ArgumentChecks.checkNotNull(refreshMode, "refreshMode");
		mCoreKMLNetworkLink.setRefreshMode(CoreConverter.toCoreKmlRefreshMode(refreshMode));
	}

	/**
	 * Sets whether the visibility of this link reflects the visibility of the
	 * node referenced in the href of the link.
	 *
	 * @param refreshVisibility boolean to indicate whether the visibility of this
	 *            KML network link reflects the visibility of the node referenced
	 *            in the href of the link
	 */
	public void setRefreshVisibility(boolean refreshVisibility) {
		mCoreKMLNetworkLink.setRefreshVisibility(refreshVisibility);
	}

	/**
	 * Sets the URI of the network link resource.
	 *
	 * @param uri URI of the KML network link that may point to a KML dataset.
	 */
	public void setUri(String uri) {
		ArgumentChecks.checkNotEmpty(uri, "uri");
		mCoreKMLNetworkLink.setURI(uri);
	}

	/**
	 * Sets the view refresh mode of this network link.
	 *
	 * @param viewRefreshMode The view refresh mode
	 */
	public void setViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
		ArgumentChecks.checkNotNull(viewRefreshMode, "viewRefreshMode");
		mCoreKMLNetworkLink.setViewRefreshMode(CoreConverter.toCoreKmlViewRefreshMode(viewRefreshMode));
	}

	/**
	 * Sets the view refresh time.
	 *
	 * @param viewRefreshTime - time the refresh timer waits before starting the countdown
	 */
	public void setViewRefreshTime(long viewRefreshTime) {
		// Zero is allowed; only negative times are rejected.
		ArgumentChecks.checkNotNegative(viewRefreshTime, "viewRefreshTime");
		mCoreKMLNetworkLink.setViewRefreshTime(viewRefreshTime);
	}

	/**
	 * Builds uncached wrappers for the cache so construction does not register them again and
	 * recurse.
	 */
	private static final WrapperCache.Callback<CoreKMLNetworkLink, KmlNetworkLink> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreKMLNetworkLink, KmlNetworkLink>() {
		@Override
		public KmlNetworkLink create(CoreKMLNetworkLink coreKMLNetworkLink) {
			return new KmlNetworkLink(coreKMLNetworkLink, false);
		}
	};
	/**
	 * Static and shared by all network links; it must be initialised after WRAPPER_CALLBACK
	 * because it reads that field.
	 */
	private static final WrapperCache<CoreKMLNetworkLink, KmlNetworkLink> WRAPPER_CACHE = new WrapperCache<>(
			KmlNetworkLink.WRAPPER_CALLBACK);

}
