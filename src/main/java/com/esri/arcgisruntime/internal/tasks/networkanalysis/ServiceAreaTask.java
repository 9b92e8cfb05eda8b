package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTask;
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
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTaskInfo;

/**
 * Wraps a native service area task and forwards load, API key and solve calls to it. Exactly one
 * of URL, dataset or geodatabase constructors sets the source, so getUri is null unless the URL
 * constructor was used.
 */
public final class ServiceAreaTask implements Loadable, RemoteResource, ApiKeyResource {

  private final CoreServiceAreaTask mCoreServiceAreaTask;
  private final LoadableDelegate mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private ServiceAreaTaskInfo mServiceAreaTaskInfo;
  private TransportationNetworkDataset mTransportationNetworkDataset;

  private String mUrl;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Creates a ServiceAreaTask for the service at the given URL.
   *
   * @param url service area web service url
   */
  public ServiceAreaTask(String url) {
    // The native task is built and the URL checked before mUrl is set, so an empty URL throws and
    // no object is made.
    this(createTaskFromUrl(url));
    mUrl = url;
  }

  private static CoreServiceAreaTask createTaskFromUrl(String url) {
    ArgumentChecks.checkNotEmpty(url, "url");
    CoreServiceAreaTask serviceAreaTaskInternal = new CoreServiceAreaTask(url);
    return serviceAreaTaskInternal;
  }

  /**
   * Gets information from the network service area task.
   *
   * @return information from the network service area task.
   */
  public ServiceAreaTaskInfo getServiceAreaTaskInfo() {
    // Built lazily from the native task on first call and then cached, so later changes in the
    // native info are not seen.
    if (mServiceAreaTaskInfo == null) {
      mServiceAreaTaskInfo = ServiceAreaTaskInfo.createFromInternal(mCoreServiceAreaTask.getServiceAreaTaskInfo());
    }
    return mServiceAreaTaskInfo;
  }

  /**
   * Creates a ServiceAreaTask from the {@link TransportationNetworkDataset} to be used for the
   * service area operations.
   *
   * @param dataset the dataset to be used for the service area task.
   */
  public ServiceAreaTask(TransportationNetworkDataset dataset) {
    // Dataset is checked for null in the static helper because the delegating constructor call
    // must come first.
    this(createTaskFromDataset(dataset));
    // Kept so getTransportationNetworkDataset returns the same instance the caller passed in, not
    // a new wrapper.
    mTransportationNetworkDataset = dataset;
  }

  private static CoreServiceAreaTask createTaskFromDataset(TransportationNetworkDataset dataset) {
    ArgumentChecks.checkNotNull(dataset, "dataset");
    CoreServiceAreaTask serviceAreaTaskInternal = new CoreServiceAreaTask(dataset.getInternal());
    return serviceAreaTaskInternal;
  }

  /**
   * Dispatches the supplied request.
   *
   * @param request to be dispatched
   */
  private void dispatchRequest(CoreRequest request) {
    mRequestHandler.dispatch(request, this);
  }

  /**
   * Creates a ServiceAreaTask from the {@link TransportationNetworkDataset} in the specified
   * geodatabase to be used for the service area operations.
   *
   * @param geoPackagePath to a local geodatabase
   * @param name to select a {@link TransportationNetworkDataset} in the {@code geoPackagePath}
   */
  public ServiceAreaTask(String geoPackagePath, String name) {
    // No dataset is stored here, so getTransportationNetworkDataset builds its wrapper from the
    // native task on first call.
    this(createTaskFromGeodatabase(geoPackagePath, name));
  }

  private static CoreServiceAreaTask createTaskFromGeodatabase(String geoPackagePath, String name) {
    // The argument names in the checks differ from the parameter names, so error messages say
    // geodatabasePath and networkName.
    ArgumentChecks.checkNotEmpty(geoPackagePath, "geodatabasePath");
    ArgumentChecks.checkNotEmpty(name, "networkName");
    CoreServiceAreaTask serviceAreaTaskInternal = new CoreServiceAreaTask(geoPackagePath, name);
    return serviceAreaTaskInternal;
  }

  /**
   * All public constructors end here, so every field that depends on the native task is set in one
   * place.
   */
  private ServiceAreaTask(CoreServiceAreaTask coreServiceAreaTask) {
    mCoreServiceAreaTask = coreServiceAreaTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreServiceAreaTask);
    // Created last because the delegate receives this and the native task, which must already be
    // assigned.
    mLoadableInner = createLoadable();
  }

  public void setResourceProvider(CoreResourceProvider coreResourceProvider) {
    mCoreServiceAreaTask.setResourceProvider(coreResourceProvider);
  }

  /**
   * Fetch the default parameters from the service area task.
   *
   * @return default parameters from the service area task as a {@link ServiceAreaParameters}.
   */
  public ListenableFuture<ServiceAreaParameters> fetchDefaultParameters() {
    CoreTask coreTask = mCoreServiceAreaTask.createDefaultParametersAsync();
    // Converts the native result element into the public parameters type when the native task
    // completes.
    return new ConvertingFuture<ServiceAreaParameters>(coreTask) {

      @Override
      public ServiceAreaParameters convert(CoreElement element) {
        return ServiceAreaParameters.createFromInternal(element.getServiceAreaParameters());
      }
    };
  }

  /**
   * Asynchronously calculate a service area using the given parameters.
   *
   * @param serviceAreaParameters parameters of the service area
   * @return a future that completes with a {@link ServiceAreaResult} when the service area is
   *     successfully computed
   */
  public ListenableFuture<ServiceAreaResult> solveServiceArea(ServiceAreaParameters serviceAreaParameters) {
    // Null is rejected before getInternal is called on the parameters.
    ArgumentChecks.checkNotNull(serviceAreaParameters, "serviceAreaParameters");
    CoreTask coreTask = mCoreServiceAreaTask.solveServiceAreaAsync(serviceAreaParameters.getInternal());
    return new ConvertingFuture<ServiceAreaResult>(coreTask) {

      @Override
      public ServiceAreaResult convert(CoreElement element) {
        return ServiceAreaResult.createFromInternal(element.getServiceAreaResult());
      }
    };
  }

  private void handleRequest(CoreRequest coreRequest) {
    dispatchRequest(coreRequest);
  }

  /**
   * Static entry point that routes a request raised by the native task to the task's request
   * handler.
   */
  public static void onCoreRequest(ServiceAreaTask serviceAreaTask, CoreRequest coreRequest) {
    serviceAreaTask.handleRequest(coreRequest);
  }

  private LoadableDelegate createLoadable() {
    return new LoadableDelegate(this, mCoreServiceAreaTask,
        request -> onCoreRequest(this, request));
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
   * Gets the transportation network dataset for this task.
   *
   * @return TransportationNetworkDataset
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    // Lazily wraps the native dataset for tasks made from a URL or geodatabase, and caches the
    // wrapper.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset =
          TransportationNetworkDataset.createFromInternal(mCoreServiceAreaTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public Credential getCredential() {
    // Credential and request configuration are held only on the Java side and are not passed to
    // the native task here.
    return mCredential;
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
  public void setApiKey(String s) {
    mApiKeyResourceImpl.setApiKey(s);
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

}
