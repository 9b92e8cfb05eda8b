package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

/**
 * A geoprocessing service performs a designated process on data and returns the result.
 *
 * The GeoprocessingTask class has methods to retrieve task metadata and create a {@link GeoprocessingParameters}
 * object, which may be used to create a {@link GeoprocessingJob}. The result of a geoprocessing job,
 * a {@link GeoprocessingResult}, may contain GIS data.
 */
public final class GeoprocessingTask implements RemoteResource, Loadable {

    /**
     * Handles all load state. The Loadable methods below only pass calls through to it.
     */
    private final LoadableDelegate mLoadableInner;
    private GeoprocessingTaskInfo mGeoprocessingTaskInfo;
    /**
     * The credential and request configuration are held only on this Java object and are not
     * passed to the wrapped task in the shown code.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    private final CoreGeoprocessingTask mCoreGeoprocessingTask;

    /**
     * Must be initialised before the constructor runs, because field initialisers run first and
     * processRequest depends on this handler.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Created during field initialisation so it already exists when the constructor passes it to
     * the LoadableDelegate. It holds this object, so it should not be used before construction
     * finishes.
     */
    private final RequestListener mCoreRequestRequiredCallbackListener = request -> dispatchRequest(this, request);

    /**
     * Constructs a <code>GeoprocessingTask</code> with the given <code>url</code>. The given <code>url</code>
     * may correspond to a geoprocessing service resource or a local geoprocessing resource.
     *
     * @param url the URL pointing to a geoprocessing service or package
     */
    public GeoprocessingTask(String url) {
        this(new CoreGeoprocessingTask(url));
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Creates a new {@code GeoprocessingTask} wrapping the given internal task.
     */
    private GeoprocessingTask(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask coreGeoprocessingTask) {
        mCoreGeoprocessingTask = coreGeoprocessingTask;
        // Both the wrapped task and the listener must be set before this line, since the delegate
        // is built from both.
        mLoadableInner = new LoadableDelegate(this, mCoreGeoprocessingTask, mCoreRequestRequiredCallbackListener);
    }

    /**
     * Returns null for a null input.
     */
    public static GeoprocessingTask createFromInternal(com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask internal) {
        return internal != null ? new GeoprocessingTask(internal) : null;
    }

    /**
     * Adds loading listener. The listener is called when loading completes.
     *
     * @param runnable the runnable to be run when loading is done.
     */
    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    /**
     * Adds a listener to monitor the result of {@link Loadable#loadAsync()}.
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    /**
     * Gets the default parameters used to call the geoprocessing task.
     *
     * @return future containing default geoprocessing parameters
     */
    public ListenableFuture<GeoprocessingParameters> createDefaultParametersAsync() {
        // The future converts the core element into public parameters when the wrapped operation
        // completes. A null parameters element inside it becomes a null result.
        return new ConvertingFuture<GeoprocessingParameters>(mCoreGeoprocessingTask.createDefaultParametersAsync()) {
            @Override
            public GeoprocessingParameters convert(CoreElement coreElement) {
                // convert from an internal core element
                return GeoprocessingParameters.createFromInternal(coreElement.getGeoprocessingParameters());
            }
        };
    }

    /**
     * Creates a new geoprocessing job using the provided parameters.
     *
     * @param parameters parameters that will be used to create the job.
     * @return a new geoprocessing job.
     */
    public GeoprocessingJob createJob(GeoprocessingParameters parameters) {
        // Fails fast on null so that getInternal is never called on a null reference.
        ArgumentChecks.checkNotNull(parameters, "parameters");

        // The public parameters object is passed along with its wrapped form so the job can keep a
        // reference to it.
        return GeoprocessingJob.createFromInternal(mCoreGeoprocessingTask.createJob(parameters.getInternal()), parameters);
    }

    /**
     * Gets the credential used to access the geoprocessing service.
     *
     * @return credential used to access the geoprocessing service.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Returns a GeoprocessingTaskInfo object that provides information about the geoprocessing task.
     *
     * @return geoprocessing task information
     */
    public GeoprocessingTaskInfo getGeoprocessingTaskInfo() {
        // Cached after the first non-null value. A call made before loading finishes may return
        // null, and the wrapped task is asked again on the next call.
        if (mGeoprocessingTaskInfo == null) {

            mGeoprocessingTaskInfo = GeoprocessingTaskInfo.createFromInternal(mCoreGeoprocessingTask.getGeoprocessingTaskInfo());
        }
        return mGeoprocessingTaskInfo;
    }

    /**
     * Returns the error that occurred during loading.
     *
     * @return error that occurred during loading.
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * The load status of the geoprocessing task.
     *
     * @return load status.
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Gets the configuration used in requests to the geoprocessing service.
     *
     * @return configuration for requests to the geoprocessing service.
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * The geoprocessing service URL.
     *
     * @return geoprocessing service URL.
     */
    @Override
    public String getUri() {
        // Always read from the wrapped task, so it reflects the URL given at construction.
        return mCoreGeoprocessingTask.getURL();
    }

    /**
     * Loads the geoprocessing task asynchronously.
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Removes a done loading listener.
     *
     * @param runnable the runnable to remove.
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    /**
     * Removes the listener which monitors the result of {@link Loadable#loadAsync()}.
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    /**
     * Retries loading the geoprocessing task.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets the credential used to access the geoprocessing service.
     *
     * @param credential credential used to access the geoprocessing service.
     */
    @Override
    public void setCredential(Credential credential) {
        // Only stores the value. Nothing is validated, so null is accepted.
        mCredential = credential;
    }

    /**
     * Sets the configuration used in requests to the geoprocessing service.
     *
     * @param requestConfiguration configuration for requests to the geoprocessing service.
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Sends a request raised by the wrapped task to the handler, passing this task so its
     * credential and configuration can be used.
     */
    private void processRequest(CoreRequest coreRequest) {
        mRequestHandler.handle(coreRequest, this);
    }

    private void handleRequest(CoreRequest request) {
        processRequest(request);
    }

    /**
     * Passes a core request to the request handler of the given task.
     */
    public static void dispatchRequest(GeoprocessingTask task, CoreRequest request) {
        task.handleRequest(request);
    }

}
