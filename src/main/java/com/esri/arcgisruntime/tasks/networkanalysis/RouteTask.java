package com.esri.arcgisruntime.tasks.networkanalysis;

import android.content.Context;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl;
import com.esri.arcgisruntime.internal.util.ActivityType;
import com.esri.arcgisruntime.internal.util.ResourceManager;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A task that performs a route analysis on a network dataset. Use RouteTask to
 * determine the quickest, shortest, or otherwise optimal route through a
 * network. Stops and barriers can be included to define the route between two
 * known locations or a series of locations along a route.
 * <p>
 * To create the RouteTask, either provide the URI to a route service (see {@link
 * #RouteTask(Context, String)}), or alternatively you can use a
 * TransportationNetworkDataset via {@link #RouteTask(Context,
 * TransportationNetworkDataset)}. The URI must point to a task and not to the
 * service nor to an individual layer in the service. The URI must have the format:
 * <ul>
 * <li>http://host.domain[:port]/&lt;instance&gt;/arcgis/rest/services/&lt;folders&gt;/&lt;service-name&gt;/NAServer/Route
 * </li>
 * </ul>
 * <p>
 * The arguments accepted by this task are packaged into an instance of {@link
 * com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters}, and solved
 * using {@link #solveRouteAsync(RouteParameters)}.
 */
public final class RouteTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Every public member forwards to this delegate; it is assigned exactly once by whichever
   * constructor runs, so it is never null after construction.
   */
  private final com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl mRouteTaskImpl;

  /**
   * Creates a route task.
   * <p>
   * The {@code url} must point to a task and not to the service nor to an
   * individual layer in the service. The URI must have the format:
   * <ul>
   * <li>http://host.domain[:port]/&lt;instance&gt;/arcgis/rest/services/&lt;folders&gt;/&lt;service-name&gt;/NAServer/Route
   * </li>
   * </ul>
   *
   * @param context the task context
   * @param url a URL to the location of a NAServer Route task
   */
  public RouteTask(Context context, String url) {
    // The context is checked before the delegate is built, so a context that fails the check
    // leaves no half-built task behind.
    ActivityType.checkContext(context);
    // The delegate keeps the URL as given; its shape is not checked here, so a URL to the service
    // or a layer instead of the Route task only shows up as a load or solve failure.
    mRouteTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl(url);
    ResourceManager resourceManager = ResourceManager.getInstance(context);
    // Resources come from the context's shared ResourceManager and must be attached before the
    // task is loaded or solved, which is why every constructor ends with this step.
    mRouteTaskImpl.setResources(resourceManager.getCoreResourceProvider());
  }

  /**
   * Creates a route task.
   * <p>
   * The {@code url} must point to a task and not to the service nor to an
   * individual layer in the service. The URI must have the format:
   * <ul>
   * <li>http://host.domain[:port]/&lt;instance&gt;/arcgis/rest/services/&lt;folders&gt;/&lt;service-name&gt;/NAServer/Route
   * </li>
   * </ul>
   * <p>
   * The API key can be used instead of a credential in situations where a
   * user is not required to access protected resources.
   *
   * @param context the task context
   * @param url a URL to the location of a NAServer Route task
   * @param apiKey your API key
   */
  public RouteTask(Context context, String url, String apiKey) {
    ActivityType.checkContext(context);
    // Same order as the URL-only constructor; the API key is handed to the delegate at creation,
    // and setApiKey can replace it later.
    mRouteTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl(url, apiKey);
    ResourceManager resourceManager = ResourceManager.getInstance(context);
    mRouteTaskImpl.setResources(resourceManager.getCoreResourceProvider());
  }

  /**
   * Creates a task to solve routes using the provided network dataset.
   *
   * @param context the task context
   * @param transportationNetworkDataset the network to route against
   */
  public RouteTask(Context context, TransportationNetworkDataset transportationNetworkDataset) {
    ActivityType.checkContext(context);
    // A task built this way routes against the local dataset, and getTransportationNetworkDataset
    // returns it; the URL constructors leave that getter returning null.
    mRouteTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl(transportationNetworkDataset);
    ResourceManager resourceManager = ResourceManager.getInstance(context);
    mRouteTaskImpl.setResources(resourceManager.getCoreResourceProvider());
  }

  /**
   * Deserializes an object from its json representation.
   *
   * @param portalItem the portal item corresponding to the serialized object
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(PortalItem portalItem) {
    // Static, so a route result can be read from a portal item without creating or loading a task.
    return com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl.createRouteResultFromItemAsync(portalItem);
  }

  /**
   * Creates route parameters using a list of stops obtained from a feature
   * collection. Can be combined with a feature collection obtained from a route
   * result to reverse the route direction, or append a new stop at the end of the
   * route. If the feature collection's spatial reference is not in the output
   * spatial reference, the stops geometry will be projected.
   * <p>
   * If the feature collection contains an attribute named {@code
   * FirstStopAttributeName}, then its value (expected int) will define the stop
   * index to be used as the start point of the resulting route.
   * <p>
   * If the feature collection contains an attribute named {@code
   * LastStopAttributeName}, then its value (expected int) will define the stop
   * index to be used as the end point of the resulting route.
   *
   * @param featureCollection A feature collection with only point features that
   * are intended to define a list of stops.
   * @deprecated routing via feature collections is deprecated
   */
  @Deprecated
  public ListenableFuture<RouteParameters> createParametersAsync(FeatureCollection featureCollection) {
    // Stops come from the collection's point features; the FirstStopAttributeName and
    // LastStopAttributeName values, when present, pick the start and end stop indices.
    return mRouteTaskImpl.createParametersFromCollectionAsync(featureCollection);
  }

  /**
   * Deserializes an object from its json representation.
   *
   * @param featureCollection the feature collection corresponding to the
   * serialized object
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(FeatureCollection featureCollection) {
    // Static counterpart of the portal item overload; no task or network is involved in reading
    // the result.
    return com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl.createRouteResultFromCollectionAsync(featureCollection);
  }

  /**
   * Creates route parameters from a portal item containing a feature
   * collection with stop information.
   *
   * @param featureCollectionPortalItem A Feature CollectionPortalItem that contains
   * stop point information.
   */
  public ListenableFuture<RouteParameters> createParametersAsync(PortalItem featureCollectionPortalItem) {
    // Unlike the static result readers, this runs on the instance because the returned parameters
    // depend on this task.
    return mRouteTaskImpl.createParametersFromItemAsync(featureCollectionPortalItem);
  }

  /**
   * All Loadable, RemoteResource and ApiKeyResource members below forward unchanged to the
   * delegate, so load state, listeners, credential and API key live there, not in this class.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mRouteTaskImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mRouteTaskImpl.getLoadStatus();
  }

  @Override
  public void retryLoadAsync() {
    mRouteTaskImpl.retryLoadAsync();
  }

  @Override
  public void loadAsync() {
    mRouteTaskImpl.loadAsync();
  }

  @Override
  public void cancelLoad() {
    mRouteTaskImpl.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mRouteTaskImpl.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mRouteTaskImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mRouteTaskImpl.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mRouteTaskImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRouteTaskImpl.getRequestConfiguration();
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRouteTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  @Override
  public Credential getCredential() {
    return mRouteTaskImpl.getCredential();
  }

  @Override
  public void setCredential(Credential credential) {
    mRouteTaskImpl.setCredential(credential);
  }

  @Override
  public String getApiKey() {
    return mRouteTaskImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mRouteTaskImpl.setApiKey(apiKey);
  }

  @Override
  public String getUri() {
    return mRouteTaskImpl.getUri();
  }

  /**
   * Creates a default parameters object from the service task description.
   *
   * @return RouteParameters
   */
  public ListenableFuture<RouteParameters> createDefaultParametersAsync() {
    // Defaults are built from the task description, so the task is expected to be loadable; a load
    // failure surfaces through the returned future.
    return mRouteTaskImpl.createDefaultParametersAsync();
  }

  /**
   * Solves a route and calculates directions given a parameter object.
   *
   * @param routeParameters the {@link RouteParameters} to solve with
   *
   * @return a result object that provides output data, including routes and
   * directions for traversing each route or an indication that solve request has
   * been cancelled
   */
  public ListenableFuture<RouteResult> solveRouteAsync(RouteParameters routeParameters) {
    // The future completes with the result or with an indication that the solve was cancelled;
    // this class adds no checks on routeParameters.
    return mRouteTaskImpl.solveRouteAsync(routeParameters);
  }

  /**
   * Returns the task information for this network analysis service
   *
   * @return the task information
   */
  public RouteTaskInfo getRouteTaskInfo() {
    // Values are taken from the task description held by the delegate.
    return mRouteTaskImpl.getRouteTaskInfo();
  }

  /**
   * Returns the internal implementation.
   *
   * @return core route task
   */
  public CoreRouteTask getInternal() {
    return mRouteTaskImpl.getInternal();
  }

  /**
   * Returns the associated Transportation Network Dataset. Returns null if
   * network dataset was not specified.
   *
   * @return network dataset
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    return mRouteTaskImpl.getTransportationNetworkDataset();
  }
}
