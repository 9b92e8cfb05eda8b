package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.Action;
import com.esri.arcgisruntime.internal.jni.CompletionListener;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node represents any type of KML element.
 */
public abstract class KmlNode {

	/**
	 * The refresh status of a node.
	 */
	public enum RefreshStatus {
		/**
		 * NONE is listed first, so it has ordinal 0.
		 */
		NONE,

		IN_PROGRESS,

		COMPLETED,

		FAILED
	}

	private final CoreKMLNode mCoreKMLNode;

	/**
	 *
	 * @param coreKmlNode the internal node
	 */
	public KmlNode(CoreKMLNode coreKmlNode) {
		this.mCoreKMLNode = coreKmlNode;
		// Registers the callbacks in the constructor, so every wrapper of this core node receives
		// icon and refresh notifications.
		mCoreKMLNode.setIconUpdateListener(mCoreIconUpdatedCallbackCallbackListener);
		mCoreKMLNode.setRefreshStatusChangedEventListener(mCoreRefreshStatusChangedCallbackCallbackListener);
	}

	private final List<ListenerRunner<IconUpdatedListener, IconUpdatedEvent>> mIconUpdatedRunners = new CopyOnWriteArrayList<>();
	/**
	 * Invoked when the icon of this node has been updated.
	 */
	private final Action mCoreIconUpdatedCallbackCallbackListener = new Action() {
		
		@Override
		public void run() {
			// If we have listeners notify them
			mIconBytes = null;
			// Skips creating an event when nobody listens.
			if (!mIconUpdatedRunners.isEmpty()) {
				IconUpdatedEvent iconUpdatedEvent = new IconUpdatedEvent(KmlNode.this);
				// The copy-on-write list lets listeners be added or removed during dispatch
				// without a concurrent modification error.
				for (ListenerRunner<IconUpdatedListener, IconUpdatedEvent> runner : mIconUpdatedRunners) {
					runner.dispatch(iconUpdatedEvent);
				}
			}
		}
	};

	/**
	 * Adds a listener to listen for IconUpdatedEvents.
	 *
	 * @param iconUpdatedListener The listener
	 */
	public void addIconUpdatedEventListener(IconUpdatedListener iconUpdatedListener) {
		// The message names "listener" rather than the parameter name.
		ArgumentChecks.checkNotNull(iconUpdatedListener, "listener");
		mIconUpdatedRunners.add(new ListenerRunner<IconUpdatedListener, IconUpdatedEvent>(iconUpdatedListener) {

			@Override
			public void handle(IconUpdatedEvent event) {
				iconUpdatedListener.onIconUpdated(event);
			}

		});
	}

	private final List<ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>> mRefreshStatusRunners = new CopyOnWriteArrayList<>();

	/**
	 * Invoked when this node has updated its refresh status.
	 */
	private final CompletionListener mCoreRefreshStatusChangedCallbackCallbackListener = new CompletionListener() {
		
		@Override
		public void onComplete() {
			// Runs before listeners are notified, so subclass caches are already cleared when
			// listeners read the node.
			onRefresh();
			if (!mRefreshStatusRunners.isEmpty()) {
				RefreshStatusChangedEvent refreshStatusChangedEvent = new RefreshStatusChangedEvent(KmlNode.this);
				for (ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent> runner : mRefreshStatusRunners) {
					runner.dispatch(refreshStatusChangedEvent);
				}
			}
		}
	};

	/**
	 * Adds a listener to listen for RefreshStatusChangedEvents.
	 *
	 * @param statusChangedListener The listener.
	 */
	public void addRefreshStatusChangedListener(RefreshStatusChangedListener statusChangedListener) {
		ArgumentChecks.checkNotNull(statusChangedListener, "listener");
		mRefreshStatusRunners.add(new ListenerRunner<RefreshStatusChangedListener, RefreshStatusChangedEvent>(
				statusChangedListener) {

			@Override
			public void handle(RefreshStatusChangedEvent event) {
				statusChangedListener.onRefreshStatusChanged(event);
			}

		});
	}

	/**
	 * Gets the address of this node.
	 *
	 * @return - The string based address
	 */
	public String getAddress() {
		return mCoreKMLNode.getAddress();
	}

	/**
	 * Gets the balloon's background color of this node.
	 *
	 * @return the balloon's background color of this node
	 *
	 */
	public int getBalloonBackgroundColor() {
		return CoreConverter.toColorInt(mCoreKMLNode.getBalloonBackgroundColor());
	}

	/**
	 * Gets the balloon's content of this node.
	 *
	 * @return the balloon's content of this node.
	 *
	 */
	public String getBalloonContent() {
		return mCoreKMLNode.getBalloonContent();
	}

	/**
	 * Gets a description of the KmlNode.
	 *
	 * @return the description of KmlNode.
	 *
	 */
	public String getDescription() {
		return mCoreKMLNode.getDescription();
	}

	/**
	 * Gets the extent for this node.
	 *
	 * @return this nodes extent or <code>null</code> if it has not been defined
	 */
	public Envelope getExtent() {
		// Lazily wraps the extent; a null result is not cached and is fetched again on each call.
		if (mNodeExtent == null) {
			mNodeExtent = Envelope.createFromInternal(mCoreKMLNode.getExtent());
		}
		return mNodeExtent;
	}

	private Envelope mNodeExtent;

	/**
	 * Gets the highlight style for this node.
	 *
	 * @return this nodes highlight style or <code>null</code> if it has not been
	 *         defined
	 */
	public KmlStyle getHighlightStyle() {
		if (mHighlightKmlStyle == null) {
			mHighlightKmlStyle =  KmlStyle.createFromInternal(mCoreKMLNode.getHighlightStyle());
		}
		return mHighlightKmlStyle;
	}

	private KmlStyle mHighlightKmlStyle;

	/**
	 * Gets the ID of this node.
	 *
	 * @return the id of this node
	 *
	 */
	public String getId() {
		return mCoreKMLNode.getId();
	}

	/**
	 * Gets the internal node.
	 *
	 * @return the internal node
	 */
	public CoreKMLNode getInternal() {
		return mCoreKMLNode;
	}

	/**
	 * Gets the name of the node.
	 *
	 * @return the node name
	 *
	 */
	public String getName() {
		return mCoreKMLNode.getName();
	}

	/**
	 * Gets the parent node of this node.
	 *
	 * @return the parent node
	 *
	 */
	public KmlNode getParentNode() {
		// Cached after the first non-null lookup, so a later change to the core parent is not
		// seen.
		if (mParentKmlNode == null) {
			mParentKmlNode = CoreConverter.toKmlNode(mCoreKMLNode.getParentNode());
		}
		return mParentKmlNode;
	}

	private KmlNode mParentKmlNode;

	/**
	 * Gets the error that occurred during the refresh, if any.
	 *
	 * @return - The ArcGisRuntimeException
	 */
	public ArcGISRuntimeException getRefreshError() {
		return ArcGISRuntimeException.createFromInternal(mCoreKMLNode.getRefreshError());
	}

	/**
	 * Gets the refresh status for this node.
	 *
	 * @return the refresh status
	 *
	 */
	public RefreshStatus getRefreshStatus() {
		return CoreConverter.convertEnum(mCoreKMLNode.getRefreshStatus(), com.esri.arcgisruntime.ogc.kml.KmlNode.RefreshStatus.class);
	}

	/**
	 * Gets the snippet of this node, a short description of the feature.
	 *
	 * @return the snippet of this node
	 *
	 */
	public String getSnippet() {
		return mCoreKMLNode.getSnippet();
	}

	/**
	 * Gets the maximum number of lines for snippet usage.
	 *
	 * @return The maximum number of lines
	 *
	 */
	public long getSnippetMaxLines() {
		return mCoreKMLNode.getSnippetMaxLines();
	}

	/**
	 * Gets the style for this node.
	 *
	 * @return the style
	 *
	 */
	public KmlStyle getStyle() {
		if (mKmlStyle == null) {
			mKmlStyle = KmlStyle.createFromInternal(mCoreKMLNode.getStyle());
		}
		return mKmlStyle;
	}

	private KmlStyle mKmlStyle;

	/**
	 * Gets the node's time extent.
	 *
	 * @return the node's time extent
	 *
	 */
	public TimeExtent getTimeExtent() {
		if (mTimeExtent == null) {
			mTimeExtent = (TimeExtent.createFromInternal(mCoreKMLNode.getTimeExtent()));
		}
		return mTimeExtent;
	}

	private TimeExtent mTimeExtent;

	/**
	 * Gets the bytes that represent the current icon image of this node.
	 *
	 * @return the bytes that represent the current image, or null if there is no image
	 *
	 */
	public byte[] getUxIcon() {
		// Bytes are fetched once per icon update; the icon callback clears this cache.
		if (mIconBytes == null) {
			CoreImage coreImage = mCoreKMLNode.getUXIcon();
			if (coreImage != null) {
				mIconBytes = FileUtils.imageToBytes(coreImage);
				// The core image is disposed once converted; it is not disposed when null.
				coreImage.dispose();
			}
		}
		return mIconBytes;
	}

	private byte[] mIconBytes;

	/**
	 * Gets the Legend view's entity color as an ARGB value.
	 *
	 * @return the Legend view's entity color
	 *
	 */
	public int getUxIconColor() {
		return CoreConverter.toColorInt(mCoreKMLNode.getUXIconColor());
	}

	/**
	 * Gets the Legend view's entity icon style ID.
	 *
	 * @return the Legend view's entity icon style ID
	 *
	 */
	public int getUxIconId() {
		return mCoreKMLNode.getUXIconId();
	}

	/**
	 * Gets the viewpoint of this node.
	 *
	 * @return the corresponding viewpoint
	 *
	 */
	public KmlViewpoint getViewpoint() {
		if (mKmlViewpoint == null) {
			mKmlViewpoint = KmlViewpoint.createFromInternal(mCoreKMLNode.getViewpoint());
		}
		return mKmlViewpoint;
	}

	private KmlViewpoint mKmlViewpoint;

	/**
	 * Indicates whether this KmlNode is highlighted.
	 *
	 * @return true if the KmlNode is highlighted, and false otherwise.
	 *
	 */
	public boolean isHighlighted() {
		return mCoreKMLNode.isHighlighted();
	}

	/**
	 * Indicates whether the node is visible.
	 *
	 * @return true if the node is visible, false otherwise
	 *
	 */
	public boolean isVisible() {
		return mCoreKMLNode.isVisible();
	}

	/**
	 * Called when the refresh status of this node changes. The default
	 * implementation does nothing, subclasses can override this method to detect
	 * when this occurs.
	 */
	public void onRefresh(){
		// Do nothing, by default
	}

	/**
	 * Removes the specified icon updated listener.
	 *
	 * @param icopnUpdatedListener the listener to be removed.
	 *
	 * @return <code>true</code> if the icon updated listener was removed,
	 *         <code>false</code> if it was not
	 */
	public boolean removeIconUpdatedEventListener(IconUpdatedListener icopnUpdatedListener) {
		// Matches on the original listener wrapped inside each ListenerRunner.
		return ListenerRunner.removeListener(mIconUpdatedRunners, icopnUpdatedListener);
	}

	/**
	 * Removes the specified refresh status changed listener.
	 *
	 * @param refreshStatusChangedListener the listener to be removed.
	 *
	 * @return <code>true</code> if the refresh status changed listener was removed,
	 *         <code>false</code> if it was not
	 */
	public boolean removeRefreshStatusChangedListener(RefreshStatusChangedListener refreshStatusChangedListener) {
		return ListenerRunner.removeListener(mRefreshStatusRunners, refreshStatusChangedListener);
	}

	/**
	 * Saves this node to a file.
	 *
	 * @param filepath The filepath location to save
	 */
	public ListenableFuture<Void> saveAsAsync(String filepath) {
		// Null or empty paths are rejected before the core save starts.
		ArgumentChecks.checkNotEmpty(filepath, "filepath");
		return new ConvertingFuture<Void>(mCoreKMLNode.saveAs(filepath)) {

			@Override
			public Void convert(CoreElement coreArgument) {
				// The core result carries no useful value, so the future completes with null.
				return null;
			}

		};
	}

	/**
	 * Sets or clears the address.
	 *
	 * @param address The new address
	 */
	public void setAddress(String address) {
		mCoreKMLNode.setAddress(address);
	}

	/**
	 * Sets or clears the description.
	 *
	 * @param description a description, passed as a String
	 */
	public void setDescription(String description) {
		mCoreKMLNode.setDescription(description);
	}

	/**
	 * Sets or clears the highlight style.
	 *
	 * @param kmlStyle the new highlight style to be set or null to remove the style.
	 */
	public void setHighlightStyle(KmlStyle kmlStyle) {
		// Cache and core are set together so getHighlightStyle returns this instance, or null
		// after clearing.
		this.mHighlightKmlStyle = kmlStyle;
		mCoreKMLNode.setHighlightStyle(kmlStyle != null ? kmlStyle.getInternal() : null);
	}

	/**
	 * Sets whether this KmlNode should be highlighted.
	 *
	 * @param highlight as a boolean to highlight the KmlNode.
	 */
	public void setHighlighted(boolean highlight) {
		mCoreKMLNode.setIsHighlighted(highlight);
	}

	/**
	 * Sets the ID of this node.
	 *
	 * @param id The id to set
	 */
	public void setId(String id) {
		mCoreKMLNode.setId(id);
	}

	/**
	 * Sets the name of the node.
	 *
	 * @param name a name for the node, passed as a String
	 */
	public void setName(String name) {
		mCoreKMLNode.setName(name);
	}

	/**
	 * Sets or clears the snippet.
	 *
	 * @param snippet a snippet.
	 */
	public void setSnippet(String snippet) {
		mCoreKMLNode.setSnippet(snippet);
	}

	/**
	 * Sets the maximum number of lines for snippet usage.
	 *
	 * @param snippetMaxLines The maximum number of lines
	 */
	public void setSnippetMaxLines(int snippetMaxLines) {
		mCoreKMLNode.setSnippetMaxLines(snippetMaxLines);
	}

	/**
	 * Sets or clears the style.
	 *
	 * @param kmlStyle - This is the KmlStyle to set on the Node
	 */
	public void setStyle(KmlStyle kmlStyle) {
		this.mKmlStyle = kmlStyle;
		mCoreKMLNode.setStyle(kmlStyle != null ? kmlStyle.getInternal() : null);
	}

	/**
	 * Sets or clears the viewpoint.
	 *
	 * @param nodeViewpoint - This is the NodeViewpoint to set on the Node
	 */
	public void setViewpoint(KmlViewpoint nodeViewpoint) {
		this.mKmlViewpoint = nodeViewpoint;
		mCoreKMLNode.setViewpoint(nodeViewpoint != null ? nodeViewpoint.getInternal() : null);
	}

	/**
	 * Sets whether the node is visible.
	 *
	 * @param visible - whether the node should be visible
	 */
	public void setVisible(boolean visible) {
		mCoreKMLNode.setIsVisible(visible);
	}

	/**
	 * Sets or clears the node's time extent.
	 *
	 * @param time the node's time extent, or null to clear it
	 */
	public void setTimeExtent(TimeExtent time) {
		this.mTimeExtent = time;
		// Null clears the extent both in the cache and in the core.
		mCoreKMLNode.setTimeExtent(time == null ? null : time.getInternal());
	}

}
