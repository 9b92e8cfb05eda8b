package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareDelegate;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A map image layer displays data from an ArcGIS map service.
 */
public final class ArcGISMapImageLayer extends ImageAdjustmentLayer implements RemoteResource, TimeAware {
    /**
     * Used when the cache has no wrapper for a core object; the item is then read from the core
     * object and put is false so the wrapper is not registered twice.
     */
    private static final WrapperCache.Callback<CoreArcGISMapImageLayer, ArcGISMapImageLayer> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreArcGISMapImageLayer, ArcGISMapImageLayer>() {
        @Override
        public ArcGISMapImageLayer create(CoreArcGISMapImageLayer coreObject) {
            return new ArcGISMapImageLayer(coreObject, null, false);
        }
    };

    private static final WrapperCache<CoreArcGISMapImageLayer, ArcGISMapImageLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private final CoreArcGISMapImageLayer mCoreArcGISMapImageLayer;
    private final SublayerList mSublayers;
    private final TimeAwareDelegate mTimeAwareImpl;

    private ArcGISMapServiceInfo mMapServiceInfo;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private List<ServiceFeatureTable> mServiceFeatureTables;

    private static CoreArcGISMapImageLayer createCoreFromPortalItem(PortalItem portalItem) {
        ArgumentChecks.checkNotNull(portalItem, "portalItem");
        CoreArcGISMapImageLayer coreObject = new CoreArcGISMapImageLayer(portalItem.getInternal());
        return coreObject;
    }

    /**
     * Registered in the cache before the sublayer list and time delegate are built, so the wrapper
     * is reachable before those final fields are set.
     */
    private ArcGISMapImageLayer(CoreArcGISMapImageLayer coreObject, PortalItem item, boolean put) {
        super(coreObject);
        mCoreArcGISMapImageLayer = coreObject;
        if (item == null) {
            mItem = CoreConverter.toItem(coreObject.getItem());
        } else {
            mItem = item;
        }

        if (put) {
            WRAPPER_CACHE.put(this, coreObject);
        }
        // Made once here; getSublayers always returns this same list object, even after
        // resetSublayers.
        mSublayers = new SublayerList(coreObject.getMapImageSublayers());
        mTimeAwareImpl = new TimeAwareDelegate(this, coreObject);
    }

    @Override
    public CoreArcGISMapImageLayer getInternal() {
        return mCoreArcGISMapImageLayer;
    }

    private static CoreArcGISMapImageLayer createCoreFromUrl(String mapServiceUrl) {
        ArgumentChecks.checkNotEmpty(mapServiceUrl, "url");
        CoreArcGISMapImageLayer coreObject = new CoreArcGISMapImageLayer(mapServiceUrl);
        return coreObject;
    }

    /**
     * Constructs an instance with portalItem provided.
     *
     * @param portalItem the portal item that will provide the data for the layer
     */
    public ArcGISMapImageLayer(PortalItem portalItem) {
        this(createCoreFromPortalItem(portalItem), portalItem, true);
    }

    /**
     * Constructs an instance from a service URL.
     *
     * @param url a service url
     */
    public ArcGISMapImageLayer(String url) {
        this(createCoreFromUrl(url), null, true);
    }

    /**
     * Gets the java wrapper for a core object.
     *
     * @param coreObject jni cached object
     * @return wraps coreObject with it's corresponding java wrapper
     */
    public static ArcGISMapImageLayer createFromInternal(CoreArcGISMapImageLayer coreObject) {
        ArcGISMapImageLayer returnVal = null;
        if (coreObject != null) {
            returnVal = WRAPPER_CACHE.get(coreObject);
        }
        return returnVal;
    }

    @Override
    public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
        mTimeAwareImpl.addFullTimeExtentChangedListener(fullTimeExtentChangedListener);
    }

    public ArcGISMapImageLayer copy() {
        CoreArcGISMapImageLayer core = (CoreArcGISMapImageLayer) mCoreArcGISMapImageLayer.clone();
        ArcGISMapImageLayer dynamicLayer = createFromInternal(core);
        // Unlike the annotation layer, the copy gets its own copies of the credential and request
        // configuration, so changes to one layer do not reach the other.
        dynamicLayer.mCredential = mCredential == null ? null : mCredential.copy();
        dynamicLayer.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
        return dynamicLayer;
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    @Override
    public TimeExtent getFullTimeExtent() {
        return mTimeAwareImpl.getFullTimeExtent();
    }

    /**
     * Gets the geodatabase version.
     *
     * @return the geodatabase version
     */
    public String getGeodatabaseVersion() {
        return mCoreArcGISMapImageLayer.getGeodatabaseVersion();
    }

    /**
     * Get image format of map service image.
     *
     * @return the image format of the map service
     */
    public ImageFormat getImageFormat() {
        return CoreConverter.toImageFormat(mCoreArcGISMapImageLayer.getImageFormat());
    }

    /**
     * Returns the {@link ArcGISMapServiceInfo} metadata for this {@link ArcGISMapImageLayer}.
     *
     * @return the {@link ArcGISMapServiceInfo} metadata object for this {@link ArcGISMapImageLayer}
     */
    public ArcGISMapServiceInfo getMapServiceInfo() {
        // Cached on first call, so later calls return the same object even if the native service
        // info changes.
        if (mMapServiceInfo == null) {
            mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreArcGISMapImageLayer.getMapServiceInfo());
        }
        return mMapServiceInfo;
    }

    /**
     * Gets the interval rate in milliseconds for the map service image to be refreshed.
     *
     * @return refresh interval in milliseconds
     */
    public long getRefreshInterval() {
        return mCoreArcGISMapImageLayer.getRefreshInterval();
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Gets a list of sublayers within this ArcGISMapImageLayer.
     * One can use {@link #resetSublayers() resetSublayers} to reset to the service defaults.
     *
     * @return a list of image sublayers
     */
    public SublayerList getSublayers() {
        return mSublayers;
    }

    /**
     * List of DataTables if available.
     *
     * @return the list of tables in this service
     */
    public List<ServiceFeatureTable> getTables() {

        // Converted once and cached; tables that appear after the first call, for example after
        // loadTablesAndLayersAsync, are not reflected.
        if(mServiceFeatureTables == null) {
            mServiceFeatureTables = ListConverter.toServiceFeatureTables(mCoreArcGISMapImageLayer.getTables());
        }
        return mServiceFeatureTables;
    }

    @Override
    public TimeValue getTimeInterval() {
        return mTimeAwareImpl.getTimeInterval();
    }

    @Override
    public TimeValue getTimeOffset() {
        return mTimeAwareImpl.getTimeOffset();
    }

    @Override
    public String getUri() {
        return mCoreArcGISMapImageLayer.getURI();
    }

    @Override
    public boolean isTimeFilteringEnabled() {
        return mTimeAwareImpl.isTimeFilteringEnabled();
    }

    @Override
    public boolean isTimeFilteringSupported() {
        return mTimeAwareImpl.isTimeFilteringSupported();
    }

    /**
     * Loads sub-layers and tables asynchronously.
     *
     * @return a future that completes when the sub-layers and tables are loaded
     */
    public ListenableFuture<Void> loadTablesAndLayersAsync() {
        return new ConvertingFuture<Void>(mCoreArcGISMapImageLayer.loadTablesAndLayersAsync()) {
            @Override public Void convert(CoreElement element) {
                // Only completion matters, so the native result element is dropped and the future
                // yields null.
                return null;
            }
        };
    }

    @Override
    public void onRequestRequired(CoreRequest coreRequest) {
        mRequestHandler.handleRequest(coreRequest, this);
    }

    @Override
    public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
        return mTimeAwareImpl.removeFullTimeExtentChangedListener(fullTimeExtentChangedListener);
    }

    /**
     * Resets the sublayers to match the raw service endpoint configuration.
     */
    public void resetSublayers() {
        mCoreArcGISMapImageLayer.resetSublayers();
    }

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Sets the geodatabase version.
     *
     * @param version the geodatabase version
     */
    public void setGeodatabaseVersion(String version) {
        mCoreArcGISMapImageLayer.setGeodatabaseVersion(version);
    }

    /**
     * Set image format of map service image.
     *
     * @param imageFormat the image format
     */
    public void setImageFormat(ImageFormat imageFormat) {
        mCoreArcGISMapImageLayer.setImageFormat(CoreConverter.convertEnum(imageFormat, com.esri.arcgisruntime.internal.jni.MapServiceImageFormat.class));
    }

    @Override
    public void setIsTimeFilteringEnabled(boolean shouldEnable) {
        mTimeAwareImpl.setIsTimeFilteringEnabled(shouldEnable);
    }

    /**
     * Sets the refresh interval parameter of the map service image in milliseconds.
     * @param milliseconds the new refresh interval
     */
    public void setRefreshInterval(long milliseconds) {
        // Zero turns periodic refreshing off; negative values are rejected.
        ArgumentChecks.checkNotNegative(milliseconds, "refreshIntervalMilliseconds");
        mCoreArcGISMapImageLayer.setRefreshInterval(milliseconds);
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    @Override
    public void setTimeOffset(TimeValue timeOffset) {
        mTimeAwareImpl.setTimeOffset(timeOffset);
    }

    /**
     * The image format of map service image.
     */
    public enum ImageFormat {
        /**
         * The order of the constants may matter to CoreConverter's mapping to native values, so
         * reordering them may change which format is sent.
         */
        DEFAULT,
        PNG,
        PNG8,
        PNG24,
        PNG32,
        JPG,
        JPG_PNG,
        BMP,
        GIF,
        TIFF,
        UNKNOWN
    }
}
