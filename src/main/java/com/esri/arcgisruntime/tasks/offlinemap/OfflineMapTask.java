package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameters;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RefreshListener2;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A task that handles offline map creation.
 * <p>
 * The task is created either from an online ArcGISMap whose item is a PortalItem, or directly from a PortalItem. It
 * can download preplanned map areas of the web map and generate offline maps on demand for an area of interest.
 * </p>
 */
public final class OfflineMapTask implements Loadable, RemoteResource {

  private final LoadableDelegate mLoadableInner;
  private final CoreOfflineMapTask mCoreOfflineMapTask;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private ArcGISMap mMap;
  private PortalItem mPortalItem;

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Creates the OfflineMapTask from an instance of ArcGISMap (which then caches it). Only a map with an Item of type
   * PortalItem is supported.
   *
   * @param  onlineMap the map to use as a reference to the online resources
   *
   * @throws IllegalArgumentException if onlineMap is not a web map
   * @see #OfflineMapTask(PortalItem) OfflineMapTask(PortalItem)
   */
  public OfflineMapTask(ArcGISMap onlineMap) {
    this(createCoreTaskFromMap(onlineMap));
    mMap = onlineMap;
    if (!(onlineMap.getItem() instanceof PortalItem)) {
      throw new IllegalArgumentException("onlineMap must be a web map");
    }

    mPortalItem = (PortalItem) onlineMap.getItem();
  }

  /* helper constructor */
  private OfflineMapTask(CoreOfflineMapTask coreOfflineMapTask) {
    mCoreOfflineMapTask = coreOfflineMapTask;
    mLoadableInner = new LoadableDelegate(this, coreOfflineMapTask,
        request -> OfflineMapTask.dispatchRequest(this, request));
    // makes sure the online map wrapper exists whenever the internal task asks for it
    mCoreOfflineMapTask.setEnsureOnlineMapHasRequestHandlerListener(new RefreshListener2() {
      @Override public void onRefresh() {
        getOnlineMap();
      }
    });
  }

  /*
   * Creates a new internal offline map task object that is configured to wrap the resources
   * situated on the input map.
   */
  private static CoreOfflineMapTask createCoreTaskFromMap(ArcGISMap onlineMap) {
    ArgumentChecks.checkNotNull(onlineMap, "onlineMap");

    return new CoreOfflineMapTask(onlineMap.getInternal());
  }

  /**
   * Creates an offline map task from a webmap PortalItem.
   *
   * @param item the portal item to use as a reference to the online resources
   *
   * @see #OfflineMapTask(ArcGISMap) OfflineMapTask(ArcGISMap)
   */
  public OfflineMapTask(PortalItem item) {
    this(createCoreTaskFromPortalItem(item));
    mPortalItem = item;
  }

  /* Creates a new internal offline map task object that is configured to wrap the resources
   * situated on the input portal item.
   */
  private static CoreOfflineMapTask createCoreTaskFromPortalItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");

    return new CoreOfflineMapTask(portalItem.getInternal());
  }

  /**
   * Creates a new job from the OfflineMapTask.
   *
   * @return a new DownloadPreplannedOfflineMapJob object
   * @param parameters the download parameters specified using DownloadPreplannedOfflineMapParameters
   * @param downloadDirectoryPath a path to the offline map package directory
   * @see DownloadPreplannedOfflineMapParameters DownloadPreplannedOfflineMapParameters
   */

  public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(DownloadPreplannedOfflineMapParameters parameters,
      String downloadDirectoryPath) {
    ArgumentChecks.checkNotNull(parameters, "parameters");
    ArgumentChecks.checkNotEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    CoreDownloadPreplannedOfflineMapParameters coreParams = parameters.getInternal();

    CoreDownloadPreplannedOfflineMapJob coreJob = mCoreOfflineMapTask.downloadPreplannedOfflineMapWithParameters(
        coreParams, downloadDirectoryPath);

    return wrapDownloadPreplannedJobWithParameters(coreJob, parameters);
  }

  /**
   * Creates a new job from the OfflineMapTask.
   *
   * @return a new DownloadPreplannedOfflineMapJob object
   * @param area the PreplannedMapArea to download
   * @param downloadDirectoryPath a path to the offline map package directory
   * @deprecated Use {@link #downloadPreplannedOfflineMap(DownloadPreplannedOfflineMapParameters, String)} instead
   */
  @Deprecated public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(
      PreplannedMapArea area,
      String downloadDirectoryPath) {
    ArgumentChecks.checkNotNull(area, "area");
    ArgumentChecks.checkNotEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    return wrapDownloadPreplannedJobWithArea(
        mCoreOfflineMapTask.downloadPreplannedOfflineMap(area.getInternal(), downloadDirectoryPath), area);
  }

  /**
   * Creates a new job from the OfflineMapTask.
   *
   * @return a new DownloadPreplannedOfflineMapJob object
   * @param area the PreplannedMapArea to download
   * @param downloadDirectoryPath a path to the offline map package directory
   * @param excludeBasemap whether the offline map package should exclude the basemap
   * @deprecated Use {@link #downloadPreplannedOfflineMap(DownloadPreplannedOfflineMapParameters, String)} instead
   */
  @Deprecated public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(
      PreplannedMapArea area,
      String downloadDirectoryPath, boolean excludeBasemap) {
    ArgumentChecks.checkNotNull(area, "area");
    ArgumentChecks.checkNotEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    return wrapDownloadPreplannedJobWithArea(
        mCoreOfflineMapTask
            .downloadPreplannedOfflineMapExcludeBasemap(area.getInternal(), downloadDirectoryPath, excludeBasemap),
        area
    );
  }

  /**
   * Creates a new GenerateOfflineMapJob from the OfflineMapTask. To generate an offline map that uses overrides, use
   * {@link #generateOfflineMap(GenerateOfflineMapParameters, String, GenerateOfflineMapParameterOverrides)}.
   *
   * @param parameters the general parameters for generating the offline map package
   * @param downloadDirectoryPath the path for the offline map package
   * @see GenerateOfflineMapParameters GenerateOfflineMapParameters
   * @return new GenerateOfflineMapJob object
   */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters, String downloadDirectoryPath) {
    ArgumentChecks.checkNotNull(parameters, "parameters");
    ArgumentChecks.checkNotEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters = parameters.getInternal();
    CoreGenerateOfflineMapJob coreGenerateOfflineMapJob =
        mCoreOfflineMapTask.generateOfflineMap(coreGenerateOfflineMapParameters, downloadDirectoryPath);

    return wrapGenerateOfflineMapJob(coreGenerateOfflineMapJob, parameters, null);
  }

  /**
   * Creates a new GenerateOfflineMapJob from the OfflineMapTask, using overrides to modify how the offline map is
   * generated.
   *
   * @param parameters the general parameters for generating the offline map package
   * @param downloadDirectoryPath the path for the offline map package
   * @param parameterOverrides the overrides to apply to the parameters
   * @see GenerateOfflineMapParameters GenerateOfflineMapParameters
   * @see #generateOfflineMap(GenerateOfflineMapParameters, String) generateOfflineMap(GenerateOfflineMapParameters,
   * String)
   * @return new GenerateOfflineMapJob object
   */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters, String downloadDirectoryPath,
      GenerateOfflineMapParameterOverrides parameterOverrides) {
    ArgumentChecks.checkNotNull(parameters, "parameters");
    ArgumentChecks.checkNotNull(parameterOverrides, "parameterOverrides");
    ArgumentChecks.checkNotEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    CoreGenerateOfflineMapParameters coreGenerateOfflineMapParameters = parameters.getInternal();
    CoreGenerateOfflineMapParameterOverrides coreParameterOverrides = parameterOverrides.getInternal();
    CoreGenerateOfflineMapJob coreGenerateOfflineMapJob = mCoreOfflineMapTask
        .generateOfflineMapWithOverrides(coreGenerateOfflineMapParameters, downloadDirectoryPath,
            coreParameterOverrides);

    return wrapGenerateOfflineMapJob(coreGenerateOfflineMapJob, parameters, parameterOverrides);
  }

  /**
   * Instantiates a future containing the DownloadPreplannedOfflineMapParameters required to download a
   * PreplannedMapArea.
   * @param preplannedMapArea the PreplannedMapArea to generate the DownloadPreplannedOfflineMapParameters object
   * @see #downloadPreplannedOfflineMap(DownloadPreplannedOfflineMapParameters, String)
   * @return future that can be used to query the DownloadPreplannedOfflineMapParameters
   */
  public ListenableFuture<DownloadPreplannedOfflineMapParameters> createDefaultDownloadPreplannedOfflineMapParametersAsync(
      PreplannedMapArea preplannedMapArea) {
    ArgumentChecks.checkNotNull(preplannedMapArea, "preplannedMapArea");

    return new ConvertingFuture<DownloadPreplannedOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultDownloadPreplannedParameters(preplannedMapArea.getInternal())) {
      @Override public DownloadPreplannedOfflineMapParameters convert(CoreElement coreElement) {
        return DownloadPreplannedOfflineMapParameters.createFromInternal(
            coreElement.getDownloadPreplannedOfflineMapParameters());
      }
    };
  }

  /**
   * Instantiates a future containing the default GenerateOfflineMapParameters required to generate an offline map for
   * the region of interest specified by the geometry.
   * @param areaOfInterest the geometry representing the area of interest used to generate the offline map package
   * @see #generateOfflineMap(GenerateOfflineMapParameters, String)
   * @return Future that can be used to query the GenerateOfflineMapParameters
   */
  public ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
      Geometry areaOfInterest) {

    ArgumentChecks.checkNotNull(areaOfInterest, "areaOfInterest");

    return new ConvertingFuture<GenerateOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultGenerateParameters(areaOfInterest.getInternal())) {
      @Override public GenerateOfflineMapParameters convert(CoreElement coreElement) {
        return GenerateOfflineMapParameters.createFromInternal(coreElement.getGenerateOfflineMapParameters());
      }
    };
  }

  /**
   * Instantiates a future that contains the default GenerateOfflineMapParameters required to generate an offline map
   * for the extent and the scale range specified.
   * @param areaOfInterest the geometry representing the area of interest used to generate the offline map package
   * @param minScale the minimum scale of the offline map package
   * @param maxScale the maximum scale of the offline map package
   * @see #generateOfflineMap(GenerateOfflineMapParameters, String)
   * @return future that can be used to query the GenerateOfflineMapParameters
   */
  public ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
      Geometry areaOfInterest, double minScale ,
      double maxScale) {

    ArgumentChecks.checkNotNull(areaOfInterest, "areaOfInterest");
    ArgumentChecks.checkNotNaN(minScale, "minScale");
    ArgumentChecks.checkNotNaN(maxScale, "maxScale");

    return new ConvertingFuture<GenerateOfflineMapParameters>(
        mCoreOfflineMapTask
            .createDefaultGenerateParametersWithAreaOfInterest(areaOfInterest.getInternal(), minScale, maxScale)) {
      @Override public GenerateOfflineMapParameters convert(CoreElement coreElement) {
        return GenerateOfflineMapParameters.createFromInternal(coreElement.getGenerateOfflineMapParameters());
      }
    };
  }

  /**
   * Returns a future containing a GenerateOfflineMapParameterOverrides object, which can be used for additional
   * configuration beyond the defaults in the GenerateOfflineMapParameters.
   *
   * @return GenerateOfflineMapParameterOverrides that can be used to specify additional configurations for
   * GenerateOfflineMapParameters
   * @param parameters the GenerateOfflineMapParameters for which the overrides are generated
   * @see #generateOfflineMap(GenerateOfflineMapParameters, String, GenerateOfflineMapParameterOverrides)
   */
  public ListenableFuture<GenerateOfflineMapParameterOverrides> createGenerateOfflineMapParameterOverridesAsync(
      GenerateOfflineMapParameters parameters) {

    ArgumentChecks.checkNotNull(parameters, "parameters");

    return new ConvertingFuture<GenerateOfflineMapParameterOverrides>(
        mCoreOfflineMapTask.createGenerateOfflineMapParameterOverrides(parameters.getInternal())) {
      @Override public GenerateOfflineMapParameterOverrides convert(CoreElement coreElement) {
        return GenerateOfflineMapParameterOverrides
            .createFromInternal(coreElement.getGenerateOfflineMapParameterOverrides());
      }
    };
  }

  /**
   * Returns the credential used for authentication.
   *
   * @return the current Credential
   */
  @Override public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the error, if any, that occurred when the offline map task was loading.
   *
   * @return the error that occurred during loading, or null if no error occurred
   */
  @Override public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Returns the load status of the offline map task.
   *
   * @return the load status of the offline map task
   * @see #loadAsync() OfflineMapTask.loadAsync()
   */
  @Override public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Asynchronously gets the OfflineMapCapabilities for the GenerateOfflineMapParameters object.
   *
   * @return Future that can be used to query the OfflineMapCapabilities
   * @param parameters the GenerateOfflineMapParameters for which to get OfflineMapCapabilities
   */
  public ListenableFuture<OfflineMapCapabilities> getOfflineMapCapabilitiesAsync(GenerateOfflineMapParameters parameters) {
    ArgumentChecks.checkNotNull(parameters, "parameters");

    return new ConvertingFuture<OfflineMapCapabilities>(
        mCoreOfflineMapTask.getOfflineMapCapabilities(parameters.getInternal())) {
      @Override public OfflineMapCapabilities convert(CoreElement coreElement) {
        return OfflineMapCapabilities.createFromInternal(coreElement.getOfflineMapCapabilities());
      }
    };
  }

  /**
   * Returns the ArcGISMap that was passed in to the constructor or provided through the PortalItem.
   *
   * @return the ArcGISMap object for the offline map task
   */
  public ArcGISMap getOnlineMap() {
    if (mMap == null) {
      mMap = ArcGISMap.createFromInternal(mCoreOfflineMapTask.getOnlineMap());
    }

    return mMap;
  }

  /**
   * Returns the PortalItem that provides the resources of the offline map task.
   *
   * @return the PortalItem object for the offline map task
   */
  public PortalItem getPortalItem() {
    if (mPortalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCoreOfflineMapTask.getPortalItem());
    }

    return mPortalItem;
  }

  /**
   * Returns a future containing the list of the Preplanned Map Areas in the web map.
   *
   * @return the preplanned map areas
   */
  public ListenableFuture<List<PreplannedMapArea>> getPreplannedMapAreasAsync() {
    return new ConvertingFuture<List<PreplannedMapArea>>(mCoreOfflineMapTask.getPreplannedMapAreasAsync()) {
      @Override
      public List<PreplannedMapArea> convert(CoreElement coreElement) {
        return ListConverter.toList(coreElement.getArray());
      }
    };
  }

  /**
   * Returns the RequestConfiguration for this task.
   *
   * @return the current RequestConfiguration
   */
  @Override public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the URI of the online map, or null if there is no online map.
   *
   * @return the URI for the task
   */
  @Override public String getUri() {

    ArcGISMap map = getOnlineMap();

    return (map == null) ? null : map.getInternal().getUri();
  }

  /**
   * Loads this offline map task.
   *
   * @see #cancelLoad() OfflineMapTask.cancelLoad()
   */
  @Override public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Cancels loading this offline map task.
   *
   * @see #loadAsync() OfflineMapTask.loadAsync()
   */
  @Override public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Retries loading of this offline map task.
   *
   * @see #addDoneLoadingListener(Runnable) addDoneLoadingListener
   * @see #loadAsync() loadAsync
   */
  @Override public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Registers the specified Runnable to be invoked when offline map task has finished loading.
   *
   * @param doneLoadingListener listener to add
   * @see #removeDoneLoadingListener(Runnable) OfflineMapTask.removeDoneLoadingListener(Runnable)
   */
  @Override public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes the specified done loading listener.
   *
   * @param doneLoadingListener listener to remove
   * @return a boolean indicating success or failure of the operation
   * @see #addDoneLoadingListener(Runnable) OfflineMapTask.addDoneLoadingListener(Runnable)
   */
  @Override public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Registers a listener on this offline map task that is notified whenever the LoadStatus of the task changes.
   *
   * @param loadStatusChangedListener listener to add
   * @see #removeLoadStatusChangedListener(LoadStatusChangedListener)
   * OfflineMapTask.removeLoadStatusChangedListener(LoadStatusChangedListener)
   */
  @Override public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes the specified load status changed listener.
   *
   * @param loadStatusChangedListener listener to remove
   * @return a boolean indicating success or failure of the operation
   * @see #addLoadStatusChangedListener(LoadStatusChangedListener) OfflineMapTask.addLoadStatusChangedListener(LoadStatusChangedListener)
   */
  @Override public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Sets the credential used for authentication.
   *
   * @param credential the credential
   */
  @Override public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the RequestConfiguration for this task.
   *
   * @param requestConfiguration the RequestConfiguration for the task
   * @see #getRequestConfiguration() OfflineMapTask.getRequestConfiguration()
   */
  @Override public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /* sets all the necessary components for an offline map job */
  private GenerateOfflineMapJob wrapGenerateOfflineMapJob(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      GenerateOfflineMapParameters generateOfflineMapParameters,
      GenerateOfflineMapParameterOverrides generateOfflineMapParameterOverrides) {

    GenerateOfflineMapJob result = GenerateOfflineMapJob
        .createFromInternal(coreGenerateOfflineMapJob, this, generateOfflineMapParameters,
            generateOfflineMapParameterOverrides);

    if (result != null) {
      result.setCredential(mCredential);
      result.setRequestConfiguration(mRequestConfiguration);
      result.setUri(getUri());
    }

    return result;
  }

  /* sets all the necessary components for an offline map job */
  private DownloadPreplannedOfflineMapJob wrapDownloadPreplannedJobWithParameters(
      CoreDownloadPreplannedOfflineMapJob coreDownloadJob, DownloadPreplannedOfflineMapParameters parameters) {

    DownloadPreplannedOfflineMapJob result = DownloadPreplannedOfflineMapJob
        .createFromInternal(coreDownloadJob, this, parameters);

    configureDownloadJob(result);

    return result;
  }

  /* sets all the necessary components for an offline map job */
  private DownloadPreplannedOfflineMapJob wrapDownloadPreplannedJobWithArea(
      CoreDownloadPreplannedOfflineMapJob coreDownloadJob, PreplannedMapArea area) {

    DownloadPreplannedOfflineMapJob result = DownloadPreplannedOfflineMapJob
        .createFromInternal(coreDownloadJob, this, area);

    configureDownloadJob(result);

    return result;
  }

  /* Sets the credential, request configuration and uri on the download job, if it is not null. */
  private void configureDownloadJob(DownloadPreplannedOfflineMapJob downloadJob) {

    if (downloadJob != null) {
      downloadJob.setCredential(mCredential);
      downloadJob.setRequestConfiguration(mRequestConfiguration);
      downloadJob.setUri(getUri());
    }
  }

  /**
   * Dispatches a request using this offline map task's request handler.
   *
   * @param offlineMapTask The offline map task using the request handler
   * @param coreRequest The request to dispatch
   */
  public static void dispatchRequest(OfflineMapTask offlineMapTask, CoreRequest coreRequest) {

    offlineMapTask.handleRequest(coreRequest);
  }

  /*
   * sends the request on behalf of this offline map task
   */
  private void sendRequest(CoreRequest request) {

    mRequestHandler.sendRequest(request, this);
  }

  /*
   * forwards the request to be sent on behalf of this offline map task
   */
  private void handleRequest(CoreRequest request) {

    sendRequest(request);
  }

  /**
   * Creates a new instance of an offline map task. If the internal task
   * is null, then the instance that is created is also null.
   *
   * @param internalTask The internal offline map task to wrap
   * @return the offline map task, or null
   */
  public static OfflineMapTask createFromInternal(CoreOfflineMapTask internalTask) {

    return (internalTask != null) ? new OfflineMapTask(internalTask) : null;
  }

}
