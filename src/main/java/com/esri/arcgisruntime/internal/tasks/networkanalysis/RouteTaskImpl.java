/*
 * Wraps a native route task, made either from a service URL or from a local transportation network
 * dataset, and exposes it through the public loadable, remote-resource and API-key interfaces.
 * Each parameter-building or solve call checks its argument, asks the native task for an
 * asynchronous result, and returns a future that turns the native element into a public
 * RouteParameters or RouteResult when it completes. Loading and its listeners go to a
 * LoadableDelegate, which hands each request the native task raises while loading to a
 * RequestHandler together with this task. The API key lives in a helper bound to the native task,
 * while the credential and request configuration are held only in fields here.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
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
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;

/**
 * The implementation for RouteTask, built like the ClosestFacilityTask and ServiceAreaTask implementations.
 */
public final class RouteTaskImpl implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Holds the load state and listeners of the native task; built in the private constructor around
   * the native task and a callback into mRequestHandler.
   */
  private final LoadableDelegate mLoadableInner;
  /**
   * The single native task that every call here goes to; fixed at construction and handed out by
   * getInternal.
   */
  private final CoreRouteTask mCoreRouteTask;
  /**
   * Field initializers run before the private constructor's body, so this handler already exists
   * when the request callback is created.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Kept only in this field and read back through getRequestConfiguration; the request handler
   * gets this task along with each request.
   */
  private RequestConfiguration mRequestConfiguration;
  /**
   * Like the request configuration, set and read only through the RemoteResource accessors below.
   */
  private Credential mCredential;
  /**
   * Stores the API key on the native task; getApiKey and setApiKey only forward to it.
   */
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  /**
   * Set only by the URL constructors, so getUri returns null for a task made from a dataset.
   */
  private String mUrl;
  /**
   * Cached public wrapper of the native task info; null until getRouteTaskInfo first runs.
   */
  private RouteTaskInfo mRouteTaskInfo;
  /**
   * Set by the dataset constructor; for a URL task it stays null until
   * getTransportationNetworkDataset builds it from the native task.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  /**
   * Creates a route task for the URL of a NAServer route service.
   */
  public RouteTaskImpl(String url) {
    // createFromUrl runs inside the this(...) call, so a null or empty url throws
    // IllegalArgumentException before any native task or delegate exists; the url is stored only
    // after the shared constructor returns.
    this(createFromUrl(url));
    mUrl = url;
  }

  /**
   * Creates a route task for the URL of a NAServer route service that is accessed with the given API key.
   */
  public RouteTaskImpl(String url, String apiKey) {
    // The key can only be set after this(url) returns, because the key helper it goes to is made
    // in the private constructor.
    this(url);
    setApiKey(apiKey);
  }

  /**
   * Creates a route task for a local transportation network dataset.
   */
  public RouteTaskImpl(TransportationNetworkDataset dataset) {
    // The null check in createFromDataset runs before the native task is built; the caller's
    // dataset object is then kept, so the getter returns that same instance.
    this(createFromDataset(dataset));
    mTransportationNetworkDataset = dataset;
  }

  private RouteTaskImpl(CoreRouteTask coreRouteTask) {
    // Every public constructor ends here; the native task must be assigned first because the key
    // helper and the load delegate are both built on it.
    mCoreRouteTask = coreRouteTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreRouteTask);
    // The lambda runs for each request the native task raises during loading and passes it to
    // mRequestHandler together with this task.
    mLoadableInner = new LoadableDelegate(this, mCoreRouteTask, request -> mRequestHandler.handleRequest(request, this));
  }

  private static CoreRouteTask createFromUrl(String url) {
    // Refuses both null and the empty string with IllegalArgumentException naming the url
    // parameter.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreRouteTask(url);
  }

  private static CoreRouteTask createFromDataset(TransportationNetworkDataset dataset) {
    ArgumentChecks.checkNotNull(dataset, "dataset");
    // The native task is built from the dataset's native object, so the null check must come first
    // to keep a null from reaching getInternal.
    return new CoreRouteTask(dataset.getInternal());
  }

  /**
   * Reads a route result from a portal item that holds a serialized one.
   */
  public static ListenableFuture<RouteResult> createRouteResultFromItemAsync(PortalItem portalItem) {
    // Static because no task instance is needed: the native class reads the serialized result from
    // the item's native object.
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return toRouteResultFuture(CoreRouteTask.createRouteResultAsync(portalItem.getInternal()));
  }

  /**
   * Reads a route result from a feature collection that holds a serialized one.
   */
  public static ListenableFuture<RouteResult> createRouteResultFromCollectionAsync(FeatureCollection featureCollection) {
    ArgumentChecks.checkNotNull(featureCollection, "featureCollection");
    // Same path as the portal-item overload, only the source of the serialized result differs.
    return toRouteResultFuture(CoreRouteTask.createRouteResultAsync(featureCollection.getInternal()));
  }

  /**
   * Shared by the solve and both from-serialized paths; convert pulls the route result out of the
   * element the native task completes with and wraps it.
   */
  private static ListenableFuture<RouteResult> toRouteResultFuture(CoreTask task) {
    return new ConvertingFuture<RouteResult>(task) {
      @Override
      public RouteResult convert(CoreElement coreElement) {
        return RouteResult.createFromInternal(coreElement.getRouteResult());
      }
    };
  }

  /**
   * The parameter-side twin of toRouteResultFuture, used by the default and both from-collection
   * or from-item builders.
   */
  private static ListenableFuture<RouteParameters> toRouteParametersFuture(CoreTask task) {
    return new ConvertingFuture<RouteParameters>(task) {
      @Override
      public RouteParameters convert(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getRouteParameters());
      }
    };
  }

  public ListenableFuture<RouteParameters> createDefaultParametersAsync() {
    // Takes no argument, so nothing is checked; the native task builds the defaults and the future
    // wraps them as RouteParameters.
    return toRouteParametersFuture(mCoreRouteTask.createDefaultParametersAsync());
  }

  /**
   * Creates route parameters whose stops are the point features of the collection.
   */
  public ListenableFuture<RouteParameters> createParametersFromCollectionAsync(FeatureCollection featureCollection) {
    ArgumentChecks.checkNotNull(featureCollection, "featureCollection");
    // Both createParameters overloads call the same native method with a different native object;
    // the null check keeps a null from reaching getInternal.
    return toRouteParametersFuture(mCoreRouteTask.createParametersAsync(featureCollection.getInternal()));
  }

  /**
   * Creates route parameters whose stops come from the feature collection held by the portal item.
   */
  public ListenableFuture<RouteParameters> createParametersFromItemAsync(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    // Fails with IllegalArgumentException at once for a null item instead of failing inside the
    // future.
    return toRouteParametersFuture(mCoreRouteTask.createParametersAsync(portalItem.getInternal()));
  }

  public ListenableFuture<RouteResult> solveRouteAsync(RouteParameters routeParameters) {
    // A null argument throws here, before any native work starts; otherwise the solve gets the
    // parameters' native object.
    ArgumentChecks.checkNotNull(routeParameters, "routeParameters");
    return toRouteResultFuture(mCoreRouteTask.solveRouteAsync(routeParameters.getInternal()));
  }

  /**
   * Returns the metadata of the route task; the wrapper is made on the first call and reused.
   */
  public RouteTaskInfo getRouteTaskInfo() {
    // Built once from the native info and then reused, so every later call returns the same
    // object.
    if (mRouteTaskInfo == null) {
      mRouteTaskInfo = RouteTaskInfo.createFromInternal(mCoreRouteTask.getRouteTaskInfo());
    }
    return mRouteTaskInfo;
  }

  public TransportationNetworkDataset getTransportationNetworkDataset() {
    // A dataset task already has the caller's dataset here; a URL task builds the wrapper from the
    // native task on the first call and reuses it afterwards.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset =
          TransportationNetworkDataset.createFromInternal(mCoreRouteTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  public CoreRouteTask getInternal() {
    // Returns the native task itself, so callers act on the same object this wrapper uses.
    return mCoreRouteTask;
  }

  /**
   * Passes the provider of localized resources (direction texts) to the native task.
   */
  public void setResources(CoreResourceProvider resourceProvider) {
    // The provider goes straight to the native task; nothing is kept on this side.
    mCoreRouteTask.setResourceProvider(resourceProvider);
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    // All Loadable methods from here on forward to mLoadableInner, which holds the load state for
    // the native task.
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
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
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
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
  public void loadAsync() {
    // Starts loading through the delegate; requests raised meanwhile reach mRequestHandler via the
    // callback set in the constructor.
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    // Also handled entirely by the delegate, which decides whether a retry applies in the current
    // load state.
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public String getApiKey() {
    // Read back from the key helper that is bound to the native task, not from a field here.
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    // Also used by the two-argument URL constructor after the native task exists.
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public Credential getCredential() {
    // Returns whatever was last set, or null if setCredential was never called.
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Stored as given; null is accepted and simply clears the field.
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    // The URL given at construction, or null for a task made from a dataset.
    return mUrl;
  }
}
