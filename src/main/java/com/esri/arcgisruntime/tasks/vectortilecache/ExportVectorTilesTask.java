package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A task that exports vector tiles from a vector tile source specified by a URL or a portal item.
 * <p>
 * A service is exported to a compact vector tile cache file format (.vtpk file).
 */
public final class ExportVectorTilesTask implements Loadable, RemoteResource, ApiKeyResource {

    private final CoreExportVectorTilesTask mCoreExportVectorTilesTask;
    private final ApiKeyResourceImpl mApiKeyResourceImpl;
    private final LoadableDelegate mLoadableInner;
    /**
     * One handler per task; every request forwarded from the core task goes through it with this
     * task as context.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Set directly by the portal-item constructor, and replaced from the core task each time
     * loading completes.
     */
    private PortalItem mPortalItem;
    /**
     * Credential and request configuration live only on this Java object and are copied to each
     * new job by applyJobSettings.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private VectorTileSourceInfo mVectorTileSourceInfo;

    /**
     * Creates an ExportVectorTilesTask from a vector tiled layer URL.
     *
     * @param url to the vector tiled layer
     * @throws IllegalArgumentException if {@code url} is null
     */
    public ExportVectorTilesTask(String url) {
        this(createCoreTaskFromUrl(url));
    }

    /**
     * A static helper so the argument check runs before the private constructor, which must be the
     * first call in the public constructor.
     */
    private static CoreExportVectorTilesTask createCoreTaskFromUrl(String url) {
        // Rejects empty as well as null, although the constructor doc mentions only null.
        ArgumentChecks.checkNotEmpty(url, "url");
        return new CoreExportVectorTilesTask(url);
    }

    /**
     * Creates an ExportVectorTilesTask from a portal item.
     *
     * @param portalItem the portal item of the vector tiled layer
     * @throws IllegalArgumentException if {@code portalItem} is null
     */
    public ExportVectorTilesTask(PortalItem portalItem) {
        this(createCoreTaskFromPortalItem(portalItem));
        // Stored after delegation, so getPortalItem returns the caller's own item until loading
        // completes and replaces it.
        this.mPortalItem = portalItem;
    }

    /**
     * Checked here for the same reason as createCoreTaskFromUrl: the check must run inside the
     * this(...) call.
     */
    private static CoreExportVectorTilesTask createCoreTaskFromPortalItem(PortalItem portalItem) {
        ArgumentChecks.checkNotNull(portalItem, "portalItem");
        return new CoreExportVectorTilesTask(portalItem.getInternal());
    }

    private ExportVectorTilesTask(CoreExportVectorTilesTask coreExportVectorTilesTask) {
        mCoreExportVectorTilesTask = coreExportVectorTilesTask;
        // Both helpers wrap the same core task, so API key and load state are read from one
        // source.
        mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreExportVectorTilesTask);
        mLoadableInner = new LoadableDelegate(this, mCoreExportVectorTilesTask,
                request -> ExportVectorTilesTask.forwardRequest(this, request));
        // After loading, the portal item is re-wrapped from the core task so the Java field
        // matches the loaded item.
        mCoreExportVectorTilesTask.addLoadCompleteListener(error -> loadPortalItem());
    }

    /**
     * Creates an ExportVectorTilesTask from an internal CoreExportVectorTilesTask.
     *
     * @param internal a CoreExportVectorTilesTask
     * @return an ExportVectorTilesTask from an internal CoreExportVectorTilesTask
     */
    public static ExportVectorTilesTask createFromInternal(final CoreExportVectorTilesTask internal) {
        // A null core task yields null, not an exception.
        if (internal == null) {
            return null;
        } else {
            return new ExportVectorTilesTask(internal);
        }
    }

    /**
     * Forwards a CoreRequest to an ExportVectorTilesTask.
     *
     * @param exportTilesTask is the task to send the request;
     * @param request the request;
     */
    public static void forwardRequest(ExportVectorTilesTask exportTilesTask, CoreRequest request) {
        // No null check: a null task throws NullPointerException here.
        exportTilesTask.onRequest(request);
    }

    private void onRequest(CoreRequest request) {
        sendRequest(request);
    }

    private void sendRequest(CoreRequest request) {
        mRequestHandler.handleRequest(request, this);
    }

    /**
     * Adds a listener to be notified when this resource has finished loading, either successfully or with a failure.
     *
     * @param listener listener to add
     */
    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    /**
     * Adds a listener which will be notified when the loading status of this Loadable changes.
     *
     * @param listener the listener
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Cancels the current attempt to load.
     */
    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Creates a default ExportVectorTilesParameters object that is populated based on the area of interest and max
     * scale.
     *
     * @param areaOfInterest as an envelope or polygon geometry.
     * @param maxScale used to set the maximum level of detail.
     * @return a ListenableFuture representing the parameters used to export a vector tile cache
     * @throws IllegalArgumentException if {@code maxScale} is not greater than or equal to 0, or
     *             {@code areaOfInterest} is not an {@link Envelope} or {@link Polygon}
     */
    public ListenableFuture<ExportVectorTilesParameters> createDefaultExportVectorTilesParametersAsync(
            Geometry areaOfInterest, double maxScale) {
        // Stricter than ExportVectorTilesParameters.setAreaOfInterest, which accepts null; this
        // method needs a geometry to derive defaults from.
        if (areaOfInterest == null || (!(areaOfInterest instanceof Envelope) && !(areaOfInterest instanceof Polygon))) {
            throw new IllegalArgumentException("areaOfInterest cannot be null and must be an "
                    + "Envelope or Polygon");
        }

        // A maxScale of 0 passes this check.
        ArgumentChecks.checkNotNegative(maxScale, "maxScale");

        CoreTask task = mCoreExportVectorTilesTask.createDefaultParametersAsync(areaOfInterest.getInternal(), maxScale);
        // The core task finishes with a generic element; the parameters are unwrapped from it only
        // when the future completes.
        return new ConvertingFuture<ExportVectorTilesParameters>(task) {
            @Override
            public ExportVectorTilesParameters convert(CoreElement element) {
                return ExportVectorTilesParameters.createFromInternal(element.getExportVectorTilesParameters());
            }
        };
    }

    /**
     * Creates a job that downloads an item resource cache for a vector tile layer.
     *
     * @param itemResourceCachePath the path of the output item resource cache
     * @return a job executing the request
     * @throws IllegalArgumentException if {@code itemResourceCachePath} is null or empty
     */
    public ExportVectorTilesJob exportStyleResourceCache(String itemResourceCachePath) {
        // The job gets the task's current credential and request configuration; later changes to
        // the task do not reach it.
        ArgumentChecks.checkNotEmpty(itemResourceCachePath, "itemResourceCachePath");
        ExportVectorTilesJob job = ExportVectorTilesJob
                .createFromInternal(mCoreExportVectorTilesTask.exportStyleResourceCache(itemResourceCachePath));
        applyJobSettings(job);
        return job;

    }

    /**
     * Gets an API key to authorize access to an API key-authenticated geographic resource.
     *
     * @return an API key to access an API key-authenticated geographic resource
     */
    @Override
    public String getApiKey() {
        return mApiKeyResourceImpl.getApiKey();
    }

    /**
     * Gets the credential, which is passed on to the jobs created by this task.
     *
     * @return the credential
     */
    @Override
    public Credential getCredential() {
        // Only the stored value; setting it has no effect on jobs created earlier.
        return mCredential;
    }

    /**
     * Gets the error that occurred while loading.
     *
     * @return the error
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Gets the current load status.
     *
     * @return the load status
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Gets a portal item associated with this Task.
     *
     * @return a portal item from which this export tiles task is created
     */
    public PortalItem getPortalItem() {
        // Built from the core task when nothing is cached, which happens for tasks created from a
        // URL or from an internal object.
        if (mPortalItem == null) {
            mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesTask.getPortalItem());
        }
        return mPortalItem;
    }

    /**
     * Gets the RequestConfiguration associated with this Task.
     *
     * @return the request configuration
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Gets the URI from which this resource was loaded.
     *
     * @return the URI by which this resource was loaded
     */
    @Override
    public String getUri() {
        return mCoreExportVectorTilesTask.getURL();
    }

    /**
     * Gets the vector tile source information.
     *
     * @return the vector tile source info
     */
    public VectorTileSourceInfo getVectorTileSourceInfo() {
        // Cached after the first call; if it was read before loading finished, the early value is
        // kept.
        if (mVectorTileSourceInfo == null) {
            mVectorTileSourceInfo = VectorTileSourceInfo.createFromInternal(mCoreExportVectorTilesTask.getVectorTileSourceInfo());
        }
        return mVectorTileSourceInfo;
    }

    /**
     * Indicates whether the vector tile source has style resources.
     *
     * @return true if style resources are available, false otherwise
     */
    public boolean hasStyleResources() {
        return mCoreExportVectorTilesTask.hasStyleResources();
    }

    /**
     * Starts loading this task if it is not loaded and not in the process of loading.
     * <p>
     * Interested observers can register (via {@link #addDoneLoadingListener(Runnable)}) to receive a notification
     * callback when this task has finished loading.
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Removes a listener that was previously added using {@link #addDoneLoadingListener(Runnable)}.
     *
     * @param runnable The listener to be removed
     * @return true if the target listener was removed from the list otherwise false if the runnable was not in the list
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    /**
     * Removes a LoadStatusChangedListener listener from this Loadable object.
     *
     * @param loadStatusChangedListener the listener
     *
     * @return true if the specified listener was removed, false if not
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * Retries loading this Loadable.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets the API key to authorize access to an API key-authenticated geographic resource.
     *
     * @param apiKey the API key to access an API key-authenticated geographic resource
     */
    @Override
    public void setApiKey(String apiKey) {
        mApiKeyResourceImpl.setApiKey(apiKey);
    }

    /**
     * Sets the credential.
     *
     * @param credential the credential
     */
    @Override
    public void setCredential(Credential credential) {
        // Applied only to jobs created after this call.
        mCredential = credential;
    }

    /**
     * Sets the request configuration.
     *
     * @param requestConfiguration the request configuration
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        // Like the credential, this is copied to jobs only when they are created.
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Creates a job to export a vector tile cache to a new .vtpk file.
     *
     * @param params the parameters for exporting vector tiles
     * @param downloadFileName the path of the output vector tile cache (.vtpk) file.
     * @return a job executing the request
     * @throws IllegalArgumentException if {@code params} is null, {@code downloadFileName} is null or empty, or if
     *             the name of {@code downloadFileName} does not have a '.vtpk' extension
     */
    public ExportVectorTilesJob exportVectorTiles(final ExportVectorTilesParameters params,
                                                  final String downloadFileName) {

        // Checks run in order, so a null params is reported before any problem with the file name.
        ArgumentChecks.checkNotNull(params, "exportVectorTilesParameters");
        ArgumentChecks.checkNotEmpty(downloadFileName, "vectorTileCachePath");
        // The '.vtpk' extension is enforced only on the tile cache path, not on the item resource
        // path.
        ArgumentChecks.checkFileExtension(downloadFileName, ".vtpk", "vectorTileCachePath");

        // May be null if the core task returns no job; applyJobSettings tolerates that and it is
        // returned unchanged.
        ExportVectorTilesJob job = ExportVectorTilesJob.createFromInternal(mCoreExportVectorTilesTask.exportVectorTiles(params.getInternal(), downloadFileName));

        applyJobSettings(job);

        return job;
    }

    /**
     * Creates a job to export a vector tile cache to a new .vtpk file and write its associated item resources
     * to a new item resource cache file.
     *
     * @param params the parameters for exporting vector tiles
     * @param downloadFileName the path of the output vector tile cache (.vtpk) file.
     * @param itemResourceFileName the path of the output item resource cache.
     * @return a job executing the request
     * @throws IllegalArgumentException if {@code params} is null, {@code downloadFileName} is null or empty, or if the
     *             name of {@code downloadFileName} does not have a '.vtpk' extension, or if {@code itemResourceFileName}
     *             is null or empty.
     */
    public ExportVectorTilesJob exportVectorTiles(final ExportVectorTilesParameters params,
                                                  final String downloadFileName,
                                                  final String itemResourceFileName) {

        ArgumentChecks.checkNotNull(params, "exportVectorTilesParameters");
        ArgumentChecks.checkNotEmpty(downloadFileName, "vectorTileCachePath");
        ArgumentChecks.checkFileExtension(downloadFileName, ".vtpk", "vectorTileCachePath");
        // Only emptiness is checked for the resource path; it has no extension rule.
        ArgumentChecks.checkNotEmpty(itemResourceFileName, "itemResourceCachePath");

        ExportVectorTilesJob job = ExportVectorTilesJob.createFromInternal(
            mCoreExportVectorTilesTask.exportVectorTilesWithItemResourceCache(params.getInternal(),
            downloadFileName, itemResourceFileName));

        applyJobSettings(job);

        return job;
    }

    /**
     * Called from the load-complete listener; overwrites any portal item given to the constructor.
     */
    private void loadPortalItem() {
        mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesTask.getPortalItem());
    }

    private void applyJobSettings(ExportVectorTilesJob job) {
        // Skips a null job so a null from createFromInternal passes through to the caller without
        // an exception.
        if (job != null) {
            job.setCredential(mCredential);
            job.setRequestConfiguration(mRequestConfiguration);
        }
    }
}
