package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheTask;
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
import com.esri.arcgisruntime.security.Credential;

/**
 * A task which exports offline map ready tiles for the specified tile cache source {@linkplain #ExportTileCacheTask(String)
 * URL}. A tile cache source can be a URL to a map service or a path to a tile package.
 * <h3/>
 * Working with tile cache tasks
 * <p/>
 * Export a tile cache using these steps:
 * <ol>
 * <li>Initialize the ArcGIS tile cache task.</li>
 * <li>Create the default export tile cache parameters with
 * {@code createDefaultExportTileCacheParametersAsync(...)}.</li>
 * <li>Refine the parameters for your needs.</li>
 * <li>Execute the export tile cache job using
 * {@code exportTileCache(...)}.</li>
 * <li>Wait for the job to finish.</li>
 * <li>Get the result of the job (an exported local tile cache).</li>
 * </ol>
 *
 * @see ExportTileCacheParameters
 */
public final class ExportTileCacheTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * String error message stating illegal areaOfInterest Geometry
   */
  public static final String MSG_ILLEGAL_AREA_OF_INTEREST = "areaOfInterest must be an Envelope or Polygon";

  /**
   * Handles the requests forwarded from the dispatcher through dispatchRequest.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final CoreExportTileCacheTask mCoreExportTileCacheTask;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private final LoadableDelegate mLoadableInner;

  /**
   * Filled in lazily by getMapServiceInfo.
   */
  private ArcGISMapServiceInfo mMapServiceInfo;
  /**
   * Credential and request configuration are stored here and copied onto every job at the moment
   * it is created. A job that was made earlier keeps the old values.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Constructs a tile cache task with URI to map service.
   *
   * @param url link to a map service or the full path to a tile package
   * @throws IllegalArgumentException if {@code url} is either {@code null} or empty
   */
  public ExportTileCacheTask(String url) {
    // The URL is checked in a static helper because the check has to run before the delegating
    // constructor call.
    this(createCoreTask(url));
  }

  private static CoreExportTileCacheTask createCoreTask(String url) {
    // Rejects both a null and an empty url before the internal task is built.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreExportTileCacheTask(url);
  }

  private ExportTileCacheTask(CoreExportTileCacheTask coreTask) {
    mCoreExportTileCacheTask = coreTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreTask);
    // The dispatcher is given this task and the value 8. Requests reach handleRequest through
    // dispatchRequest.
    mLoadableInner = new LoadableDelegate(this, coreTask, request -> ExportTileCacheTask.dispatchRequest(this, request));
  }

  /**
   * Passes the given request on to {@link #handleRequest(CoreRequest)}.
   *
   * @param request the core request
   */
  private void onRequest(CoreRequest request) {
    handleRequest(request);
  }

  /**
   * Lets dispatchers call the {@link #onRequest(CoreRequest)} method of the given task.
   */
  public static void dispatchRequest(ExportTileCacheTask exportTileCacheTask, CoreRequest coreRequest) {
    // This is a static entry point, so a dispatcher can route a request without calling the
    // private methods directly.
    exportTileCacheTask.onRequest(coreRequest);
  }

  /**
   * Sends the request to the {@link RequestHandler} which processes it.
   *
   * @param request the core request
   */
  private void handleRequest(CoreRequest request) {
    mRequestHandler.handle(request, this);
  }

  /**
   * Returns a {@link ExportTileCacheTask} wrapper instance for the given internal instance.
   *
   * @param internal the internal instance for which wrapper is required
   * @return the wrapper instance for the internal instance, or {@code null} if {@code internal} is {@code null}
   */
  public static ExportTileCacheTask createFromInternal(CoreExportTileCacheTask internal) {
    // A null internal task gives null rather than a wrapper.
    return (internal == null) ? null : new ExportTileCacheTask(internal);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Asynchronously creates default ExportTileCacheParameters for the given
   * {@code areaOfInterest}, {@code minScale} and {@code maxScale}.
   * <p>
   * Once the default ExportTileCacheParameters instance has been created,
   * further refinement can be made to it before calling the {@code exportTileCache(...)} method.
   *
   * @param areaOfInterest limiting area for the export, an {@link Envelope} or {@link Polygon}
   * @param minScale       minimum scale for which to generate tiles
   * @param maxScale       maximum scale for which to generate tiles
   * @return a future which will contain the export tile cache parameters.
   * @throws IllegalArgumentException if areaOfInterest is null or if it's neither an Envelope nor a Polygon
   */
  public ListenableFuture<ExportTileCacheParameters> createDefaultExportTileCacheParametersAsync(
      Geometry areaOfInterest, double minScale, double maxScale) {

    // Null is rejected here, although setAreaOfInterest on the parameters allows it.
    ArgumentChecks.checkNotNull(areaOfInterest, "areaOfInterest");

    // The same Envelope-or-Polygon rule as ExportTileCacheParameters.setAreaOfInterest, with the
    // same message.
    if (!(areaOfInterest instanceof Envelope) && !(areaOfInterest instanceof Polygon)) {

      throw new IllegalArgumentException(MSG_ILLEGAL_AREA_OF_INTEREST);
    }

    CoreTask task =
        mCoreExportTileCacheTask.createDefaultParametersAsync(areaOfInterest.getInternal(), minScale, maxScale);
    // Converts the internal element, once it is available, into the public parameters wrapper.
    ConvertingFuture<ExportTileCacheParameters> convertingFuture =
        new ConvertingFuture<ExportTileCacheParameters>(task) {
          @Override
          public ExportTileCacheParameters convert(CoreElement element) {
            return ExportTileCacheParameters.createFromInternal(element.getExportTileCacheParameters());
          }
        };

    return convertingFuture;
  }

  /**
   * Submits a job with the given {@link ExportTileCacheParameters} which, upon completion,
   * returns an {@link EstimateTileCacheSizeResult} with the estimated size values of the
   * tile cache.
   *
   * @param exportTileCacheParameters the parameters used to define the tile cache
   * @return a job with an {@link EstimateTileCacheSizeResult} object which contains the estimated size values
   * for the tile cache
   * @throws IllegalArgumentException if exportTileCacheParameters is {@code null}
   */
  public EstimateTileCacheSizeJob estimateTileCacheSize(ExportTileCacheParameters exportTileCacheParameters) {
    // Null parameters are rejected before the internal task is called.
    ArgumentChecks.checkNotNull(exportTileCacheParameters, "exportTileCacheParameters");
    EstimateTileCacheSizeJob result = EstimateTileCacheSizeJob.createFromInternal(
        mCoreExportTileCacheTask.estimateTileCacheSize(exportTileCacheParameters.getInternal()));

    // The internal task may return no job. The task's credential and configuration are applied
    // only when a job exists.
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
    }
    return result;
  }

  /**
   * Submits a job to estimate the tile cache size. An export tile cache parameters object must
   * be provided.
   *
   * @param exportTileCacheParameters the parameters ({@linkplain ExportTileCacheParameters}) used to define the
   *                                  tile cache
   * @return a job with an {@link EstimateTileCacheSizeResult} object which contains the estimated size values
   * for the tile cache
   */
  @Deprecated
  public EstimateTileCacheSizeJob estimateTileCacheSizeAsync(ExportTileCacheParameters exportTileCacheParameters) {
    // Same behavior as estimateTileCacheSize.
    ArgumentChecks.checkNotNull(exportTileCacheParameters, "exportTileCacheParameters");
    EstimateTileCacheSizeJob result = EstimateTileCacheSizeJob.createFromInternal(
        mCoreExportTileCacheTask.estimateTileCacheSize(exportTileCacheParameters.getInternal()));

    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
    }
    return result;
  }

  /**
   * Submits a job with the given {@link ExportTileCacheParameters} and specified file path.
   * Returns a {@link ExportTileCacheJob} instance. After the job successfully
   * completes, an application can access the local tile cache.
   *
   * @param exportTileCacheParameters the parameters used to define the tile cache
   * @param filePath    path to the file once exported
   * @return a job with an {@link TileCache} object as its result
   * @throws IllegalArgumentException if filePath or exportTileCacheParameters is {@code null}
   */
  public ExportTileCacheJob exportTileCache(ExportTileCacheParameters exportTileCacheParameters, String filePath) {

    // The error names the argument fileNameWithPath rather than filePath.
    ArgumentChecks.checkNotNull(filePath, "fileNameWithPath");
    ArgumentChecks.checkNotNull(exportTileCacheParameters, "exportTileCacheParameters");

    ExportTileCacheJob result = ExportTileCacheJob.createFromInternal(
        mCoreExportTileCacheTask.exportTileCache(exportTileCacheParameters.getInternal(), filePath));

    // Unlike the estimate job, the export job is also given the task URL as its URI.
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      // The URI is read from the internal task at creation time.
      result.setUri(mCoreExportTileCacheTask.getURL());
    }
    return result;
  }

  /**
   * Submits an export tile cache job with the given {@link ExportTileCacheParameters}
   * to export a tile package. The parameters generated by {@code createDefaultExportTileCacheParametersAsync(...)}
   * as well as possible manual overrides can be used to modulate the export of a new tile package. This will
   * result in a new job you must execute.
   *
   * @param exportTileCacheParameters the parameters used to define the tile cache
   * @param filePath    path to the file once exported, checked to have the ".tpk" extension
   * @return a job with an {@link TileCache} object as its result
   */
  @Deprecated
  public ExportTileCacheJob exportTileCacheAsync(ExportTileCacheParameters exportTileCacheParameters, String filePath) {

    // This deprecated variant adds the file extension check below. The non-deprecated method
    // accepts any path.
    ArgumentChecks.checkNotNull(filePath, "fileNameWithPath");
    ArgumentChecks.checkNotNull(exportTileCacheParameters, "exportTileCacheParameters");
    // The path must end in ".tpk", otherwise the call fails before any job is created.
    ArgumentChecks.checkFileExtension(filePath, ".tpk", "fileNameWithPath");

    ExportTileCacheJob result = ExportTileCacheJob.createFromInternal(
            mCoreExportTileCacheTask.exportTileCache(exportTileCacheParameters.getInternal(), filePath));

    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      result.setUri(mCoreExportTileCacheTask.getURL());
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mCredential;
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
   * Returns a map service information object which describes a map service.
   *
   * @return map service information
   */
  public ArcGISMapServiceInfo getMapServiceInfo() {
    // Wrapped once. While the internal info is null, each call tries again.
    if (mMapServiceInfo == null) {
      mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreExportTileCacheTask.getMapServiceInfo());
    }
    return mMapServiceInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the URI (universal resource identifier) which is the path to the resource.
   *
   * @return a String object representing the URI for the resource
   */
  @Override
  public String getUri() {
    // Always read from the internal task, so the value matches what is set on export jobs.
    return mCoreExportTileCacheTask.getURL();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {
    // Affects only jobs created after this call. It is not passed to jobs that already exist.
    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Like setCredential, this applies only to jobs created afterwards.
    mRequestConfiguration = requestConfiguration;
  }
}
