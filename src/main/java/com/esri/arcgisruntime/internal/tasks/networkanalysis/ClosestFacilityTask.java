/*
 * Wraps a native closest facility task built from a service URL, from a geodatabase path plus
 * network name, or from a transportation network dataset. Each public constructor checks its input
 * in a static factory and then chains to the private constructor, which sets up API key handling
 * and a LoadableDelegate. Every request the native task raises while loading comes back through
 * the static onRequest and goes to a RequestHandler with this task as the resource.
 * getDefaultParameters and solveAsync start native tasks and wrap them in ConvertingFutures that
 * turn the resulting CoreElement into a public type. The task info and the network dataset
 * wrappers are built once, on first use.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTask;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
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
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;

/**
 * The implementation for ClosestFacilityTask.
 */
public final class ClosestFacilityTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Delegates Loadable behaviour to the native task; its requests come back through
   * onRequest.
   */
  private final LoadableDelegate mLoadableInner;
  /**
   * The single native task that every method here reads or drives.
   */
  private final CoreClosestFacilityTask mCoreClosestFacilityTask;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredentials;
  /**
   * Wraps the same native task, so the API key set here is held by that object rather than by a
   * field of this class.
   */
  private final ApiKeyResourceImpl mAPIKeyResourceImpl;
  /**
   * Set only by the URL constructor; for a task built from a geodatabase or a dataset, getUri
   * returns null.
   */
  private String mUrl;
  private ClosestFacilityTaskInfo mClosestFacilityTaskInfo;
  /**
   * Filled either by the dataset constructor or lazily by getNetworkDataset.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  /**
   * Create a ClosestFacilityTask from a url.
   *
   * @param url String
   */
  public ClosestFacilityTask(String url) {
    // The URL is checked in the static factory because this(...) must come first; mUrl is assigned
    // only after the private constructor has finished.
    this(ClosestFacilityTask.createFromUrl(url));
    mUrl = url;
  }

  /**
   * Returns the metadata of ClosestFacility task.
   *
   * @return ClosestFacilityTaskInfo
   */
  public ClosestFacilityTaskInfo getTaskInfo() {
    // Load task info wrapper on demand, then reuse.
    if (mClosestFacilityTaskInfo == null) {
      mClosestFacilityTaskInfo = ClosestFacilityTaskInfo.createFromInternal(mCoreClosestFacilityTask.getClosestFacilityTaskInfo());
    }
    return mClosestFacilityTaskInfo;
  }

  /**
   * Create a ClosestFacilityTask from the path of a geodatabase and the name of transportation network.
   *
   * @param geodatabasePath String, the path to the geodatabase
   * @param networkName     String, the name of the transportation network
   */
  public ClosestFacilityTask(String geodatabasePath, String networkName) {
    this(ClosestFacilityTask.createFromGeodatabase(geodatabasePath, networkName));
  }

  /**
   * Create a ClosestFacilityTask from a TransportationNetworkDataset.
   *
   * @param dataset TransportationNetworkDataset
   */
  public ClosestFacilityTask(TransportationNetworkDataset dataset) {
    this(ClosestFacilityTask.createFromDataset(dataset));
    // Keeping the caller's dataset means getNetworkDataset returns that same instance instead of
    // wrapping the native dataset again.
    mTransportationNetworkDataset = dataset;
  }

  /**
   * The native task is assigned first because both the API key wrapper and createLoadable read it.
   */
  private ClosestFacilityTask(CoreClosestFacilityTask coreClosestFacilityTask) {
    mCoreClosestFacilityTask = coreClosestFacilityTask;
    mAPIKeyResourceImpl = new ApiKeyResourceImpl(mCoreClosestFacilityTask);
    mLoadableInner = createLoadable();
  }

  private static CoreClosestFacilityTask createFromUrl(String url) {
    // An empty URL is rejected before the native task is constructed.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreClosestFacilityTask(url);
  }

  private static CoreClosestFacilityTask createFromGeodatabase(String geodatabasePath, String networkName) {
    ArgumentChecks.checkNotEmpty(geodatabasePath, "geodatabasePath");
    ArgumentChecks.checkNotEmpty(networkName, "networkName");
    return new CoreClosestFacilityTask(geodatabasePath, networkName);
  }

  private static CoreClosestFacilityTask createFromDataset(TransportationNetworkDataset dataset) {
    // A null dataset is rejected here, before getInternal would be called on it.
    ArgumentChecks.checkNotNull(dataset, "dataset");
    return new CoreClosestFacilityTask(dataset.getInternal());
  }

  /**
   * Static entry point for the requests of the native task.
   */
  public static void onRequest(ClosestFacilityTask task, CoreRequest coreRequest) {
    // Public and static so the delegate's lambda can reach it; it forwards to the instance's
    // private request path.
    task.processRequest(coreRequest);
  }

  private LoadableDelegate createLoadable() {
    // The lambda captures this task, so requests raised during loading are handled by this
    // instance.
    return new LoadableDelegate(this, mCoreClosestFacilityTask, request -> onRequest(this, request));
  }

  private void processRequest(CoreRequest request) {
    handleRequest(request);
  }

  private void handleRequest(CoreRequest request) {
    // Every request goes to the handler, with no check on whether the URI is local or remote.
    mRequestHandler.handle(request, this);
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Returns a generic {@code ListenableFuture} for a ClosestFacilityParameters object containing default input
   * parameters for the task.
   *
   * @return ClosestFacilityParameters future
   */
  public ListenableFuture<ClosestFacilityParameters> getDefaultParameters() {
    // Each call starts a new native task, and the result is not cached.
    CoreTask task = mCoreClosestFacilityTask.createDefaultParametersAsync();
    return new ConvertingFuture<ClosestFacilityParameters>(task) {
      @Override
      public ClosestFacilityParameters convert(CoreElement coreElement) {
        // The converter pulls the parameters out of the CoreElement the native task produces and
        // wraps them as the public type.
        return ClosestFacilityParameters.createFromInternal(coreElement.getClosestFacilityParameters());
      }
    };
  }

  /**
   * Returns the TransportationNetworkDataset the task is associated with.
   *
   * @return TransportationNetworkDataset
   */
  public TransportationNetworkDataset getNetworkDataset() {
    if (mTransportationNetworkDataset == null) {
      // The first call wraps the native dataset, and later calls return that cached wrapper.
      mTransportationNetworkDataset = TransportationNetworkDataset.createFromInternal(mCoreClosestFacilityTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public String getApiKey() {
    return mAPIKeyResourceImpl.getApiKey();
  }

  @Override
  public Credential getCredential() {
    return mCredentials;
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
    // The URL field is returned as given, not read back from the native task.
    return mUrl;
  }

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

  @Override
  public void setApiKey(String apiKey) {
    mAPIKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public void setCredential(Credential credential) {
    // The credential is kept only in this field; none of the shown methods pass it to the native
    // task.
    mCredentials = credential;
  }

  public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    // Passed straight through to the native task; nothing is kept on the Java side.
    mCoreClosestFacilityTask.setResourceProvider(coreResourceProvider);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns a generic {@code ListenableFuture} which generates a ClosestFacilityResult for the specified
   * ClosestFacilityParameters.
   *
   * @param closestFacilityParameters ClosestFacilityParameters
   * @return ClosestFacilityResult future
   */
  public ListenableFuture<ClosestFacilityResult> solveAsync(ClosestFacilityParameters closestFacilityParameters) {
    // Null parameters are rejected before getInternal would be dereferenced.
    ArgumentChecks.checkNotNull(closestFacilityParameters, "closestFacilityParameters");
    // Each call starts a separate native solve; the future's converter extracts the result from
    // the element that solve produces.
    CoreTask task = mCoreClosestFacilityTask.solveAsync(closestFacilityParameters.getInternal());
    return new ConvertingFuture<ClosestFacilityResult>(task) {
      @Override
      public ClosestFacilityResult convert(CoreElement coreElement) {
        return ClosestFacilityResult.createFromInternal(coreElement.getClosestFacilityResult());
      }
    };
  }
}
