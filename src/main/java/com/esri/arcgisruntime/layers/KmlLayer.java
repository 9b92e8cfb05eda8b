package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareDelegate;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A KML layer for adding KML data to a map or scene.
 */
public final class KmlLayer extends Layer implements TimeAware {

    private static final WrapperCache.WrapperCallback<CoreKMLLayer, KmlLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreKMLLayer, KmlLayer>() {
        @Override
        public KmlLayer create(CoreKMLLayer internal) {
            // A wrapper built for an unregistered native layer takes its dataset from the native
            // layer right away.
            return new KmlLayer(internal, KmlDataset.createFromInternal(internal.getDataset()), false);
        }
    };

    private final static WrapperCache<CoreKMLLayer, KmlLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

    private final CoreKMLLayer mCoreKMLLayer;
    private final TimeAwareDelegate mTimeAwareImpl;

    private KmlDataset mKmlDataset;

    /**
     * Creates a KmlLayer.
     *
     * @param portalItem the KML PortalItem
     */
    public KmlLayer(PortalItem portalItem) {
        // The item overload of the private constructor leaves mKmlDataset null; getDataset fills
        // it from native on first call.
        this(createCoreLayerFromItem(portalItem), portalItem, true);
    }

    /**
     * Creates a KmlLayer from a given {@link KmlDataset}.
     *
     * @param kmlDataset the KmlDataset to create the KmlLayer from
     */
    public KmlLayer(KmlDataset kmlDataset) {
        this(createCoreLayerFromDataset(kmlDataset), kmlDataset, true);
    }

    private static CoreKMLLayer createCoreLayerFromDataset(KmlDataset kmlDataset) {
        ArgumentChecks.checkNotNull(kmlDataset, "kmlDataset");
        return new CoreKMLLayer(kmlDataset.getInternal());
    }

    private static CoreKMLLayer createCoreLayerFromItem(PortalItem portalItem) {
        ArgumentChecks.checkNotNull(portalItem, "portalItem");
        return new CoreKMLLayer(portalItem.getInternal());
    }


    private KmlLayer(CoreKMLLayer layer, KmlDataset kmlDataset, boolean register) {
        super(layer);

        mCoreKMLLayer = layer;
        mKmlDataset = kmlDataset;
        // A layer built from a dataset reads its item from native, while a layer built from a
        // portal item keeps the item that was passed in.
        mItem = CoreConverter.toItem(layer.getItem());

        if (register) {
            WRAPPER_CACHE.put(this, layer);
        }

        // The time delegate is set up last, after the native layer and cache registration are in
        // place.
        mTimeAwareImpl = new TimeAwareDelegate(this, layer);

    }

    private KmlLayer(CoreKMLLayer layer, PortalItem item, boolean register) {
        super(layer);

        mCoreKMLLayer = layer;
        mItem = item;

        if (register) {
            WRAPPER_CACHE.put(this, layer);
        }

        mTimeAwareImpl = new TimeAwareDelegate(this, layer);

    }

    /**
     * Returns a Java class from the given JNI layer.
     *
     * @param coreLayer the core object to use
     * @return a Java wrapped object
     */
    public static KmlLayer createFromInternal(CoreKMLLayer coreLayer) {
        return coreLayer != null ? WRAPPER_CACHE.get(coreLayer) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreKMLLayer getInternal() {
        return mCoreKMLLayer;
    }

    /**
     * Registers the given listener to be notified each time a full time extent change occurs.
     */
    @Override
    public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
        mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
    }

    /**
     * Returns the KmlDataset of the KmlLayer.
     */
    public KmlDataset getDataset() {
        // A dataset from the constructor wins; otherwise the native dataset is wrapped once and
        // cached.
        if (mKmlDataset == null) {
            mKmlDataset = KmlDataset.createFromInternal(mCoreKMLLayer.getDataset());
        }
        return mKmlDataset;
    }

    /**
     * Gets the full extent of the KmlLayer in terms of time.
     *
     * @return the full extent in time represented as a {@link TimeExtent}.
     */
    @Override
    public TimeExtent getFullTimeExtent() {
        return mTimeAwareImpl.getFullTimeExtent();
    }

    /**
     * Returns the time interval of the KmlLayer.
     *
     * @return the current time interval
     */
    @Override
    public TimeValue getTimeInterval() {
        return mTimeAwareImpl.getTimeInterval();
    }

    /**
     * Returns the time offset for this KmlLayer.
     *
     * @return the time offset
     */
    @Override
    public TimeValue getTimeOffset() {
        return mTimeAwareImpl.getTimeOffset();
    }

    /**
     * Returns a value indicating whether time filtering in enabled on the layer.
     */
    @Override
    public boolean isTimeFilteringEnabled() {
        return mTimeAwareImpl.isTimeFilteringEnabled();
    }

    /**
     * Returns a value indicating whether the layer supports time filtering.
     */
    @Override
    public boolean isTimeFilteringSupported() {
        return mTimeAwareImpl.isTimeFilteringSupported();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestRequired(CoreRequest request) {
        // All KML requests, such as network links, are fetched over HTTP without this layer's
        // credentials.
        mRequestHandler.processRequest(request, new HttpRemoteResource(request.getURI(), null, null));
    }

    /**
     * Unregisters the given listener from being notified each time a full time extent change occurs.
     */
    @Override
    public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
        return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
    }

    /**
     * Enables or disables temporal filtering of KmlLayer data.
     */
    @Override
    public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
        mTimeAwareImpl.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
    }

    /**
     * Sets a time offset for this KmlLayer.
     */
    @Override
    public void setTimeOffset(TimeValue timeOffset) {
        mTimeAwareImpl.setTimeOffset(timeOffset);
    }
}
