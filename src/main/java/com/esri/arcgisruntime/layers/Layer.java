package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.layers.LayerContentAdapter;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A piece of content in a map or scene.
 */
public abstract class Layer implements Loadable, LayerContent {
    
    /**
     * Dispatches the specified request to the layer.
     *
     * @param layer the layer to use
     * @param request the request to dispatch
     */
    public static void dispatchRequest(Layer layer, CoreRequest request) {
        layer.handleRequest(request);
    }

    protected Item mItem;
    private Envelope mFullExtent;
    private SpatialReference mSpatialReference;
    protected final RequestHandler mRequestHandler = new RequestHandler();
    protected final CoreLayer mCoreLayer;
    private final LoadableDelegate mLoadableInner;
    private final LayerContentAdapter mLayerContentInner;
    private final List<ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent>> mVisibilityListenerRunners = new CopyOnWriteArrayList<>();

    /**
     * The callback is held in a field, which keeps it alive for as long as this layer exists while
     * the native layer calls it back.
     */
    private final CoreVisibilityChangedCallbackListener mCoreVisibilityChangedCallbackListener = visible -> notifyVisibilityChanged(visible);

    /**
     * Creates a layer of the type from the given core.
     *
     * @param layer the core layer
     */
    public Layer(CoreLayer layer) {
        mCoreLayer = layer;
        // Native requests for this layer go to dispatchRequest.
        mLoadableInner = new LoadableDelegate(this, layer, request -> Layer.dispatchRequest(this, request));
        mLayerContentInner = new LayerContentAdapter(this, layer);

        // Called when the loadable finished loading.
        mLoadableInner.setDoneLoadingListenerInternal(new Runnable() {
            @Override
            public void run() {
                onDoneLoadingInternal();
            }
        });
        // The native callback is registered last, after the fields the callback reads have been
        // set.
        layer.setVisibilityChangedCallbackListener(mCoreVisibilityChangedCallbackListener);
    }

    /**
     * Adds a listener to be invoked when this loadable either successfully loads or it fails.
     *
     * @param listener the listener to be invoked on success or failure of this loadable's load operation
     */
    @Override
    public void addDoneLoadingListener(final Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    /**
     * Adds a listener to be invoked when the LoadStatus property changes.
     *
     * @param listener the listener to be invoked on a change of load status
     */
    @Override
    public void addLoadStatusChangedListener(final LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Adds a listener which will be notified when visibility is changed.
     *
     * @param listener the listener to be notified
     */
    public void addVisibilityChangedListener(VisibilityChangedListener listener) {
        ArgumentChecks.checkNotNull(listener, "listener");

        // Each listener is wrapped in a ListenerRunner, so the list holds wrappers and not the
        // listeners themselves.
        mVisibilityListenerRunners.add(new ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent>(listener) {
            @Override
            public void handle(VisibilityChangedEvent arg) {
                listener.visibilityChanged(arg);
            }
        });
    }

    /**
     * Returns whether this layer can change visible state.
     *
     * @return a boolean value indicating whether the layer can change visible state
     */
    @Override
    public boolean canChangeVisibility() {
        return mLayerContentInner.canChangeVisibility();
    }

    /**
     * Returns whether this layer can be shown in a legend.
     *
     * @return a boolean value indicating whether or not this layer can be shown in a legend
     */
    @Override
    public boolean canShowInLegend() {
        return mLayerContentInner.canShowInLegend();
    }

    /**
     * Cancels the loading operation for this Loadable.
     */
    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Asynchronously fetches legend information for the layer.
     *
     * @return a list of legend information
     */
    @Override
    public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() {
        return mLayerContentInner.fetchLegendInfosAsync();
    }

    /**
     * Returns the attribution text of the layer.
     *
     * @return the attribution text
     */
    public String getAttribution() {
        return mCoreLayer.getAttribution();
    }

    /**
     * A client-defined description for this layer.
     */
    public String getDescription() {
        return mCoreLayer.getDescription();
    }

    /**
     * Gets the Envelope that represents the full extent for the layer.
     *
     * @return an Envelope of the full extent for this layer
     */
    public Envelope getFullExtent() {
        // Full extent, spatial reference and item are read from native once and cached; later
        // native changes are not reflected.
        if (mFullExtent == null) {
            mFullExtent = Envelope.createFromInternal(mCoreLayer.getFullExtent());
        }

        return mFullExtent;
    }

    /**
     * Gets the ID of this layer.
     *
     * @return the layer id
     */
    public String getId() {
        return mCoreLayer.getId();
    }

    /**
     * Returns the CoreLayer used by this object.
     */
    public CoreLayer getInternal() {
        return mCoreLayer;
    }

    /**
     * Gets the item for this layer.
     *
     * @return the item for this layer
     */
    public Item getItem() {
        if (mItem == null) {
            mItem = CoreConverter.toItem(mCoreLayer.getItem());
        }
        return mItem;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Gets the maximum scale at which this Layer can be displayed.
     *
     * @return the maximum scale of this layer
     */
    public double getMaxScale() {
        return mCoreLayer.getMaxScale();
    }

    /**
     * Gets the minimum scale at which this Layer can be displayed.
     *
     * @return the minimum scale of this layer
     */
    public double getMinScale() {
        return mCoreLayer.getMinScale();
    }

    /**
     * Gets the layer name.
     *
     * @return the layer name
     */
    @Override
    public String getName() {
        return mLayerContentInner.getName();
    }

    /**
     * Gets the opacity of this layer.
     */
    public float getOpacity() {
        return mCoreLayer.getOpacity();
    }

    /**
     * Gets the spatial reference of this layer.
     */
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            mSpatialReference = SpatialReference.createFromInternal(mCoreLayer.getSpatialReference());
        }

        return mSpatialReference;
    }

    /**
     * Returns a list of sub layer contents associated with this layer
     *
     * @return the list of sub layer contents associated with this layer
     */
    @Override
    public ListenableList<LayerContent> getSubLayerContents() {
        return mLayerContentInner.getSubLayerContents();
    }

    /**
     * Returns {@code true} if this Layer is enabled for identify operations.
     */
    public boolean isIdentifyEnabled() {
        return mCoreLayer.isIdentifyEnabled();
    }

    /**
     * Returns whether this layer is visible.
     */
    @Override
    public boolean isVisible() {
        return mLayerContentInner.isVisible();
    }

    /**
     * Gets whether this Layer is visible at the specified scale.
     *
     * @param scale the scale to check
     * @return {@code true} if this Layer is visible at the specified scale
     */
    @Override
    public boolean isVisibleAtScale(double scale) {
        return mLayerContentInner.isVisibleAtScale(scale);
    }

    /**
     * Loads this Loadable's resources asynchronously.
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Called when the loadable finished loading. Does nothing by default.
     */
    public void onDoneLoadingInternal() {
    }

    /**
     * Called when the core requires a request to be handled for this layer.
     *
     * @param request the request to handle
     */
    public abstract void onRequestRequired(CoreRequest request);

    /**
     * Removes the provided listener from the set of done loading listeners.
     *
     * @param listener the listener to be removed
     * @return true if the listener was successfully removed
     */
    @Override
    public boolean removeDoneLoadingListener(final Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    /**
     * Removes the provided listener from the set of load-status-change listeners.
     *
     * @param listener the listener to be removed
     * @return true if the listener was successfully removed
     */
    @Override
    public boolean removeLoadStatusChangedListener(final LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Remove a visibility changed listener.
     *
     * @param listener the listener to remove
     */
    public void removeVisibilityChangedListener(VisibilityChangedListener listener) {
        // The list holds ListenerRunner wrappers, so the runner wrapping this listener is removed.
        ListenerRunner.removeListener(mVisibilityListenerRunners, listener);
    }

    /**
     * Retries loading of the Loadable asynchronously.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets whether this layer can be shown in a legend.
     *
     * @param canShowInLegend a boolean value indicating whether or not this layer can be shown in a legend.
     */
    @Override
    public void setCanShowInLegend(boolean canShowInLegend) {
        mLayerContentInner.setCanShowInLegend(canShowInLegend);
    }

    /**
     * Sets the description for this layer.
     *
     * @param description the layer description
     */
    public void setDescription(String description) {
        mCoreLayer.setDescription(description);
    }

    /**
     * Sets the ID for this layer.
     */
    public void setId(String id) {
        ArgumentChecks.checkNotNull(id, "id");
        mCoreLayer.setId(id);
    }

    /**
     * Sets the maximum scale at which this Layer can be displayed.
     *
     * @param maxScale the maximum scale at which this Layer can be displayed
     */
    public void setMaxScale(double maxScale) {
        mCoreLayer.setMaxScale(maxScale);
    }

    /**
     * Sets the minimum scale at which this Layer can be displayed.
     *
     * @param minScale the minimum scale at which this Layer can be displayed
     */
    public void setMinScale(double minScale) {
        mCoreLayer.setMinScale(minScale);
    }

    /**
     * Sets the name of this layer.
     */
    public void setName(String name) {
        mCoreLayer.setName(name);
    }

    /**
     * Sets the opacity of this layer.
     */
    public void setOpacity(float opacity) {
        mCoreLayer.setOpacity(opacity);
    }

    /**
     * Sets whether this layer is visible.
     *
     * @param visible true if the layer is visible; false otherwise.
     */
    @Override
    public void setVisible(boolean visible) {
        mLayerContentInner.setVisible(visible);
    }

    private void notifyVisibilityChanged(boolean visible) {
        // Only go through this notification process if there are interested listeners.
        if (!mVisibilityListenerRunners.isEmpty()) {
            VisibilityChangedEvent event = new VisibilityChangedEvent(this);
            // A copy-on-write list lets listeners be added or removed during dispatch without a
            // concurrent modification error.
            for (ListenerRunner<VisibilityChangedListener, VisibilityChangedEvent> t : mVisibilityListenerRunners) {
                t.dispatch(event);
            }
        }
    }

    private void handleRequest(CoreRequest request) {
        // Every core request for any layer subtype passes through here to the subclass's
        // onRequestRequired.
        onRequestRequired(request);
    }
}
