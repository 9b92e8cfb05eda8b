package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.UUID;

/**
 * A task that generates geodatabases from a sync-enabled feature service and synchronizes them with it.
 * <p>
 * {@link GeodatabaseSyncTask} creates {@link GenerateGeodatabaseJob} and {@link SyncGeodatabaseJob} objects to
 * generate and sync geodatabases, and provides methods to register, unregister and work with geodatabase deltas.
 */
public final class GeodatabaseSyncTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Receives core requests routed through dispatchTaskRequest; handled against this task so its
   * credential and request configuration apply.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private final LoadableDelegate mLoadableInner;
  private final CoreGeodatabaseSyncTask mCoreGeodatabaseSyncTask;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Credential and request configuration are copied onto each job when the job is created; setting
   * them later does not reach jobs already made.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * Cached on first call to getFeatureServiceInfo and never refreshed, so a value read before
   * loading stays in place.
   */
  private ArcGISFeatureServiceInfo mFeatureServiceInfo;

  /**
   * Creates a new GeodatabaseSyncTask using the <code>url</code>.
   *
   * @param url REST endpoint of a feature service that supports sync
   */
  public GeodatabaseSyncTask(String url) {
    // The URL is validated in a static helper because a check cannot run before the this(...)
    // call.
    this(createCoreTask(url));
  }

  private static CoreGeodatabaseSyncTask createCoreTask(String url) {
    // Rejects a null or empty URL before the core task is built.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreGeodatabaseSyncTask(url);
  }

  /**
   * Creates the default SyncGeodatabaseParameters for the specified geodatabase.
   *
   * @param geodatabase the geodatabase to synchronize
   * @return a future that provides the default sync geodatabase parameters
   */
  public ListenableFuture<SyncGeodatabaseParameters> createDefaultSyncGeodatabaseParameters(
      Geodatabase geodatabase) {
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    return new ConvertingFuture<SyncGeodatabaseParameters>(
        mCoreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParameters(geodatabase.getInternal())) {
      @Override
      public SyncGeodatabaseParameters convert(CoreElement elem) {
        return SyncGeodatabaseParameters.createFromInternal(elem.getSyncGeodatabaseParameters());
      }
    };
  }

  /**
   * Creates a {@link SyncGeodatabaseJob} that synchronizes a geodatabase in the given
   * {@link SyncGeodatabaseParameters.SyncDirection}.
   *
   * @param direction         a value indicating a synchronization direction
   * @param rollbackOnFailure whether to roll back the changes when the sync fails
   * @param geodatabase       the geodatabase to be synchronized
   * @return an initialized job
   */
  public SyncGeodatabaseJob syncGeodatabase(SyncGeodatabaseParameters.SyncDirection direction,
      boolean rollbackOnFailure, Geodatabase geodatabase) {
    ArgumentChecks.checkNotNull(direction, "syncDirection");
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    SyncGeodatabaseJob result = SyncGeodatabaseJob
        .createFromInternal(mCoreGeodatabaseSyncTask.syncGeodatabaseWithSyncDirection(CoreConverter.toCore(direction), rollbackOnFailure, geodatabase.getInternal()));
    // The core call may yield null, in which case no job is created and null is returned to the
    // caller.
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      // The job gets the task's own URI so its requests go to the same service.
      result.setUri(mCoreGeodatabaseSyncTask.getUrl());
    }
    return result;
  }

  /**
   * Unregisters the geodatabase from the server.
   *
   * @param geodatabase the geodatabase to be unregistered from the server
   * @return a future to be run on completion of the un-registration operation
   */
  public ListenableFuture<Void> unregisterGeodatabaseAsync(Geodatabase geodatabase) {
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    return new ConvertingFuture<Void>(mCoreGeodatabaseSyncTask.unregisterGeodatabase(geodatabase.getInternal())) {
      @Override
      public Void convert(CoreElement elem) {
        // Completion carries no value; the future only reports success or failure.
        return null;
      }
    };
  }

  private GeodatabaseSyncTask(CoreGeodatabaseSyncTask task) {
    mCoreGeodatabaseSyncTask = task;

    // API key handling is delegated to the core task, so getApiKey and setApiKey read and write
    // the core object.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreGeodatabaseSyncTask);

    // Loading state and listeners are handled by the delegate; core requests go to
    // dispatchTaskRequest with this task.
    this.mLoadableInner = new LoadableDelegate(this,
        mCoreGeodatabaseSyncTask, request -> dispatchTaskRequest(this, request));
  }

  private void dispatchRequest(CoreRequest request) {
    handleRequest(request);
  }

  /**
   * Creates the default SyncGeodatabaseParameters for the specified geodatabase and sync direction.
   *
   * @param geodatabase   the geodatabase to synchronize
   * @param syncDirection the synchronization direction
   * @return a future that provides the default sync geodatabase parameters
   */
  public ListenableFuture<SyncGeodatabaseParameters> createDefaultSyncGeodatabaseParameters(
      Geodatabase geodatabase, SyncGeodatabaseParameters.SyncDirection syncDirection) {
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    ArgumentChecks.checkNotNull(syncDirection, "syncDirection");
    return new ConvertingFuture<SyncGeodatabaseParameters>(mCoreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersWithSyncDirection(geodatabase.getInternal(), CoreConverter.toCore(syncDirection))) {
      @Override
      public SyncGeodatabaseParameters convert(CoreElement elem) {
        return SyncGeodatabaseParameters.createFromInternal(elem.getSyncGeodatabaseParameters());
      }
    };
  }

  /**
   * Unregisters the geodatabase corresponding to the given <code>syncId</code> from the server.
   *
   * @param syncId the sync ID of the geodatabase
   * @return a future to be run on completion of the un-registration operation
   */
  public ListenableFuture<Void> unregisterGeodatabaseAsync(final UUID syncId) {
    ArgumentChecks.checkNotNull(syncId, "syncId");
    return new ConvertingFuture<Void>(mCoreGeodatabaseSyncTask.unregisterGeodatabaseWithSyncId(CoreConverter.toCore(syncId))) {
      @Override
      public Void convert(CoreElement geoDbSync) {
        // The sync ID is released only after the core unregister completes successfully, inside
        // the conversion.
        ElementFactory.releaseSyncId(syncId);
        return null;
      }
    };
  }

  /**
   * Creates a {@link SyncGeodatabaseJob} that synchronizes a geodatabase using the given parameters.
   *
   * @param params      the synchronization options
   * @param geodatabase the geodatabase to be synchronized
   * @return an initialized job
   */
  public SyncGeodatabaseJob syncGeodatabase(SyncGeodatabaseParameters params, Geodatabase geodatabase) {
    ArgumentChecks.checkNotNull(params, "params");
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    SyncGeodatabaseJob result = SyncGeodatabaseJob
        .createFromInternal(mCoreGeodatabaseSyncTask.syncGeodatabase(params.getInternal(), geodatabase.getInternal()));
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      result.setUri(mCoreGeodatabaseSyncTask.getUrl());
    }
    return result;
  }

  // Routes a core request to the given task.
  public static void dispatchTaskRequest(GeodatabaseSyncTask task, CoreRequest request) {
    task.dispatchRequest(request);
  }

  private void handleRequest(CoreRequest request) {
    mRequestHandler.handle(request, this);
  }

  public static GeodatabaseSyncTask createFromInternal(CoreGeodatabaseSyncTask elem) {
    // Null in gives null out, so callers must check the result.
    return (elem == null) ? null : new GeodatabaseSyncTask(elem);
  }

  /**
   * Exports the geodatabase edits to a delta file.
   *
   * @param geodatabase geodatabase
   * @param outputPath  geodatabase delta path
   * @return a future that provides true if successful, otherwise false
   */
  public static ListenableFuture<Boolean> exportDeltaAsync(Geodatabase geodatabase, String outputPath) {
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    // A null or empty output path is rejected before the core call.
    ArgumentChecks.checkNotEmpty(outputPath, "outputPath");
    return new ConvertingFuture<Boolean>(CoreGeodatabaseSyncTask.exportDelta(geodatabase.getInternal(), outputPath)) {
      @Override
      public Boolean convert(CoreElement coreElement) {
        // A false result means the export did not succeed; failures may also arrive as exceptions
        // from the future.
        return coreElement.getBool();
      }
    };
  }

  /**
   * Imports geodatabase edits from a delta file.
   *
   * @param geodatabase geodatabase
   * @param inputPath   geodatabase delta path
   * @return a future that provides the result for each layer in the delta
   */
  public static ListenableFuture<List<SyncLayerResult>> importDeltaAsync(Geodatabase geodatabase, String inputPath) {
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    ArgumentChecks.checkNotEmpty(inputPath, "inputPath");
    return new ConvertingFuture<List<SyncLayerResult>>(CoreGeodatabaseSyncTask.importDelta(geodatabase.getInternal(), inputPath)) {
      @Override
      public List<SyncLayerResult> convert(CoreElement coreElement) {
        // One result per layer in the delta; the list may be empty.
        return ListConverter
            .toList(coreElement.getArray());
      }
    };
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Creates the default GenerateGeodatabaseParameters for the supplied <code>extent</code>.
   *
   * @param extent the extent for which a geodatabase will be generated, may be null
   * @return a future that provides the default generate geodatabase parameters
   */
  public ListenableFuture<GenerateGeodatabaseParameters> createDefaultGenerateGeodatabaseParameters(
      Geometry extent) {
    // A null extent is passed to the core as null rather than rejected.
    return new ConvertingFuture<GenerateGeodatabaseParameters>(
        mCoreGeodatabaseSyncTask.createDefaultGenerateGeodatabaseParameters(extent != null ? extent.getInternal() : null)) {
      @Override
      public GenerateGeodatabaseParameters convert(CoreElement elem) {
        return GenerateGeodatabaseParameters.createFromInternal(elem.getGenerateGeodatabaseParameters());
      }
    };
  }

  /**
   * Creates a {@link GenerateGeodatabaseJob} that generates a local geodatabase from the feature service.
   *
   * @param parameters       the parameters for the creation of the local geodatabase
   * @param fileNameWithPath the path and file name of the geodatabase that will be created
   * @return an initialized job
   */
  public GenerateGeodatabaseJob generateGeodatabase(GenerateGeodatabaseParameters parameters, String fileNameWithPath) {
    // The parameter is reported as "params" in the error, not "parameters".
    ArgumentChecks.checkNotNull(parameters, "params");
    ArgumentChecks.checkNotEmpty(fileNameWithPath, "fileNameWithPath");
    GenerateGeodatabaseJob result = GenerateGeodatabaseJob.createFromInternal(mCoreGeodatabaseSyncTask.generateGeodatabase(parameters.getInternal(), fileNameWithPath));
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      result.setUri(mCoreGeodatabaseSyncTask.getUrl());
    }
    return result;
  }

  /**
   * Creates a {@link GenerateGeodatabaseJob} that generates a local geodatabase from the feature service.
   *
   * @deprecated use {@link #generateGeodatabase(GenerateGeodatabaseParameters, String)} instead
   */
  @Deprecated
  public GenerateGeodatabaseJob generateGeodatabaseAsync(GenerateGeodatabaseParameters parameters, String fileNameWithPath) {
    ArgumentChecks.checkNotNull(parameters, "params");
    ArgumentChecks.checkNotEmpty(fileNameWithPath, "fileNameWithPath");
    GenerateGeodatabaseJob result = GenerateGeodatabaseJob.createFromInternal(mCoreGeodatabaseSyncTask.generateGeodatabase(parameters.getInternal(), fileNameWithPath));
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      result.setUri(mCoreGeodatabaseSyncTask.getUrl());
    }
    return result;
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the feature service info of the service.
   *
   * @return the feature service info
   */
  public ArcGISFeatureServiceInfo getFeatureServiceInfo() {
    // Lazy and unsynchronized; two threads racing here may each build an instance.
    if (mFeatureServiceInfo == null) {
      mFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreGeodatabaseSyncTask.getFeatureServiceInfo());
    }
    return mFeatureServiceInfo;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreGeodatabaseSyncTask.getUrl();
  }

  /**
   * Imports geodatabase edits from a delta file into the given geodatabase.
   *
   * @param geodatabase   the geodatabase to import the delta into
   * @param deltaFilePath the path of the delta file
   * @deprecated use {@link #importDeltaAsync(Geodatabase, String)} instead
   */
  @Deprecated
  public ListenableFuture<List<SyncLayerResult>> importGeodatabaseDeltaAsync(Geodatabase geodatabase, String deltaFilePath) {
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    ArgumentChecks.checkNotEmpty(deltaFilePath, "deltaFilePath");
    return new ConvertingFuture<List<SyncLayerResult>>(
        mCoreGeodatabaseSyncTask.importGeodatabaseDelta(geodatabase.getInternal(), deltaFilePath)) {
      @Override
      public List<SyncLayerResult> convert(CoreElement elem) {
        return ListConverter.toList(elem.getArray());
      }
    };
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Registers a sync-enabled geodatabase with the server.
   * <p>The geodatabase can be unregistered using either {@link #unregisterGeodatabaseAsync(Geodatabase)} or
   * {@link #unregisterGeodatabaseAsync(UUID)}.
   *
   * @param geodatabase the geodatabase to register
   * @return a future to be run on completion of the registration operation
   */
  public ListenableFuture<Void> registerSyncEnabledGeodatabaseAsync(Geodatabase geodatabase) {
    // Completion carries no value; unregister through either overload afterwards.
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    return new ConvertingFuture<Void>(
        mCoreGeodatabaseSyncTask.registerSyncEnabledGeodatabase(geodatabase.getInternal())) {
      @Override
      public Void convert(CoreElement elem) {
        return null;
      }
    };
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public void setCredential(Credential credential) {
    // Affects only jobs created after this call.
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  /**
   * Creates a {@link SyncGeodatabaseJob} that synchronizes a geodatabase using the given parameters.
   *
   * @param params      the synchronization options
   * @param geodatabase the geodatabase to be synchronized
   * @return an initialized job
   * @deprecated use {@link #syncGeodatabase(SyncGeodatabaseParameters, Geodatabase)} instead
   */
  @Deprecated
  public SyncGeodatabaseJob syncGeodatabaseAsync(SyncGeodatabaseParameters params, Geodatabase geodatabase) {
    ArgumentChecks.checkNotNull(params, "params");
    ArgumentChecks.checkNotNull(geodatabase, "geodatabase");
    SyncGeodatabaseJob result = SyncGeodatabaseJob
        .createFromInternal(mCoreGeodatabaseSyncTask.syncGeodatabase(params.getInternal(), geodatabase.getInternal()));
    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      result.setUri(mCoreGeodatabaseSyncTask.getUrl());
    }
    return result;
  }
}
