package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.alvevex.AlvevexInfo;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.BasemapListener;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

/**
 * An abstract type used for defining geographic models. The GeoModel is the base class for {@link ArcGISMap} or {@link
 * ArcGISScene}.
 */
public abstract class GeoModel implements Loadable {

    private final RequestHandler mRequestHandler;

    private final BasemapListener mCoreBasemapChangedCallbackListener = new BasemapListener() {
        @Override public void onBasemapChanged(CoreBasemap internalBasemap) {
            final Basemap basemap = Basemap.createFromInternal(internalBasemap);
            mBasemap = basemap;
            invokeBasemapChangedListener(basemap);
        }
    };

    private final LoadableDelegate mLoadableInner;
    private Item mItem;
    private final CoreGeoModel mCoreGeoModel;
    private Basemap mBasemap;
    private Viewpoint mInitialViewpoint;
    private SpatialReference mSpatialReference;
    private final LayerList mOperationalLayers;
    private final List<FeatureTable> mTables;
    private final BookmarkList mBookmarks;
    private LoadSettings mLoadSettings;
    private GeoModelFloorDefinition mFloorDefinition;
    private FloorManager mFloorManager;
    private AlvevexInfo mAlvevexInfo;


    /**
     * Constructs a {@link GeoModel} wrapping the given {@link CoreGeoModel}.
     */
    public GeoModel(CoreGeoModel coreGeoModel) {
        mRequestHandler = new RequestHandler();

        mCoreGeoModel = coreGeoModel;

        // loadable state and requests
        mLoadableInner = new LoadableDelegate(this, coreGeoModel, this::submitRequest);

        mOperationalLayers = new LayerList(mCoreGeoModel.getOperationalLayers());
        mTables = new CacheFileResolver<>(mCoreGeoModel.getTables());
        mBookmarks = new BookmarkList(mCoreGeoModel.getBookmarks());

        // callback listener registration
        mCoreGeoModel.setBasemapChangedCallbackListener(mCoreBasemapChangedCallbackListener);

        // initialize the wrappers once the model has loaded
        mLoadableInner.setDoneLoadingListenerInternal(this::initializeWrappersIfLoaded);
    }

    private void submitRequest(CoreRequest coreRequest) {
        sendRequest(coreRequest);
    }

    private void sendRequest(CoreRequest coreRequest) {
        final PortalItem portalItem = (getItem() instanceof PortalItem) ? (PortalItem) getItem() : null;
        HttpRemoteResource httpRemoteResource = RequestCompletionHandler.createRemoteResource(coreRequest, portalItem);
        mRequestHandler.handleRequest(coreRequest, httpRemoteResource);
    }

    private void initializeWrappersIfLoaded() {
        if (getLoadStatus() == LoadStatus.LOADED) {
            initializeRequestableWrappers();
            initializeRequestableWrapperCollections();
        }
    }

    /**
     * Submits a CoreRequest to the given GeoModel for execution.
     *
     * @param geoModel The GeoModel for which this request needs to be executed.
     * @param coreRequest The CoreRequest to be executed.
     */
    public static void submitRequestTo(GeoModel geoModel, CoreRequest coreRequest) {
        geoModel.submitRequest(coreRequest);
    }

    /**
     * Initializes the wrappers of the given GeoModel if it is already loaded.
     */
    public static void initializeWrappersIfLoadedOf(GeoModel geoModel) {
        geoModel.initializeWrappersIfLoaded();
    }

    /**
     * Creates a new {@link GeoModel} wrapper for a {@link CoreGeoModel} object. This method is for internal use only.
     *
     * @param coreGeoModel CoreGeoModel to be converted
     * @return GeoModel wrapper
     */
    public static GeoModel createFromInternal(CoreGeoModel coreGeoModel) {
        return CoreConverter.convertToGeoModel(coreGeoModel);
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Gets the basemap of this GeoModel.
     *
     * @see ArcGISMap
     * @see ArcGISScene
     */
    public Basemap getBasemap() {
        if (mBasemap == null) {
            mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
        }
        return mBasemap;
    }

    /**
     * Gets the bookmarks of this model.
     */
    public BookmarkList getBookmarks() {
        return mBookmarks;
    }

    /**
     * The floor definition for this geoModel.
     */
    public GeoModelFloorDefinition getFloorDefinition() {
        if (mFloorDefinition == null) {
            mFloorDefinition = GeoModelFloorDefinition.createFromInternal(mCoreGeoModel.getFloorDefinition());
        }
        return mFloorDefinition;
    }

    /**
     * The FloorManager instance of the geoModel.
     */
    public FloorManager getFloorManager() {
        if (mFloorManager == null) {
            mFloorManager = FloorManager.createFromInternal(mCoreGeoModel.getFloorManager());
        }
        return mFloorManager;
    }

    /**
     * The alvevex info of the geoModel.
     */
    public AlvevexInfo getAlvevexInfo() {
        if (mAlvevexInfo == null) {
            mAlvevexInfo = AlvevexInfo.createFromInternal(mCoreGeoModel.getAlvevexInfo());
        }
        return mAlvevexInfo;
    }

    /**
     * Gets the initial view when opening the map.
     */
    public Viewpoint getInitialViewpoint() {
        if (mInitialViewpoint == null) {
            mInitialViewpoint = Viewpoint.createFromInternal(mCoreGeoModel.getInitialViewpoint());
        }
        return mInitialViewpoint;
    }

    public CoreGeoModel getInternal() {
        return mCoreGeoModel;
    }

    /**
     * Gets the {@link Item} related to the map. The item can be set with setItem(Item).
     */
    public Item getItem() {
        if (mItem == null) {
            mItem = CoreConverter.toItem(mCoreGeoModel.getItem());
        }
        return mItem;
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Gets the LoadSettings of this map.
     *
     * @see LoadSettings
     */
    public LoadSettings getLoadSettings() {
        if (mLoadSettings == null) {
            mLoadSettings = LoadSettings.createFromInternal(mCoreGeoModel.getLoadSettings());
        }
        return mLoadSettings;
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Gets the collection of Layers in the map. Using this getter provides a listenable collection which can be
     * observed for changes.
     *
     * @see ListenableList
     */
    public LayerList getOperationalLayers() {
        return mOperationalLayers;
    }

    /**
     *  Gets the spatial reference of the map.
     */
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            mSpatialReference = SpatialReference.createFromInternal(mCoreGeoModel.getSpatialReference());
        }
        return mSpatialReference;
    }

    /**
     * Gets the list of stand-alone tables in the map.
     */
    public List<FeatureTable> getTables() {
        return mTables;
    }

    /**
     * Gets the collection of TransportationNetworkDatasets in the map.
     *
     * @see TransportationNetworkDataset
     */
    public List<TransportationNetworkDataset> getTransportationNetworks() {
        return ListConverter.toTransportationNetworkDatasets(mCoreGeoModel.getTransportationNetworks());
    }

    /**
     * Gets the version of the loaded {@link GeoModel}.
     */
    public String getVersion() {
        return mCoreGeoModel.getVersion();
    }

    /**
     * Usable by child classes to initialize their specific type of RequestableBasemap, OperationalLayerList,
     * list of tables, etc.
     */
    public abstract void initializeChildRequestableWrapperCollections();

    /**
     * Initializes informational objects associated with the GeoModel that become available only when the GeoModel loads
     * completely.
     */
    public final void initializeRequestableWrapperCollections() {
        mBasemap.initLayers();
        mOperationalLayers.loadLayers();
        // touches each table; the result is not used
        for (int k = 0; k < mTables.size(); k++) {
            mTables.get(k);
        }
        initializeChildRequestableWrapperCollections();
    }

    /**
     * Usable by child classes to initialize their specific information objects associated with them.
     */
    public abstract void initializeChildRequestableWrappers();

    /**
     * Initializes these informational objects associated with the GeoModel that become available only when the GeoModel
     * loads completely.
     */
    public final void initializeRequestableWrappers() {
        if (mBasemap == null) {
            mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
        }
        initializeChildRequestableWrappers();
    }

    /**
     * Usable by child classes to invoke the basemap changed callback listener for their associated callback listener.
     */
    public abstract void invokeBasemapChangedListener(Basemap basemap);

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets the Basemap for this GeoModel.
     *
     * @see Basemap
     */
    public void setBasemap(Basemap basemap) {
        mBasemap = basemap;
        mCoreGeoModel.setBasemap((basemap == null) ? null : basemap.getInternal());
    }

    /**
     * Sets the floor definition for this geoModel.
     *
     * @param floorDefinition the floor definition
     */
    public void setFloorDefinition(GeoModelFloorDefinition floorDefinition) {
        // set the floor manager to null prompting a new floor manager to be created
        mFloorManager = null;
        mFloorDefinition = floorDefinition;
        mCoreGeoModel.setFloorDefinition((floorDefinition != null) ? floorDefinition.getInternal() : null);
    }

    /**
     * Sets the initial view for when the geoModel loads.
     *
     * @param viewpoint starting point for the map
     * @throws IllegalArgumentException if viewpoint is null
     */
    public void setInitialViewpoint(Viewpoint viewpoint) {
        ArgumentChecks.checkNotNull(viewpoint, "initialViewpoint");
        mInitialViewpoint = viewpoint;
        mCoreGeoModel.setInitialViewpoint((viewpoint == null) ? null : viewpoint.getInternal());
    }

    /**
     * Sets the {@link Item} of this GeoModel.
     */
    public void setItem(Item item) {
        mItem = item;
        mCoreGeoModel.setItem((item == null) ? null : item.getInternal());
    }

    /**
     * Sets load settings
     *
     * @param loadSettings of this map
     * @throws IllegalArgumentException if loadSettings is null
     */
    public void setLoadSettings(LoadSettings loadSettings) {
        ArgumentChecks.checkNotNull(loadSettings, "loadSettings");
        mLoadSettings = loadSettings;
        mCoreGeoModel.setLoadSettings(loadSettings.getInternal());
    }
}
