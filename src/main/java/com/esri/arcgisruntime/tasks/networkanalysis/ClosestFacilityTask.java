package com.esri.arcgisruntime.tasks.networkanalysis;

import android.content.Context;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.util.ActivityType;
import com.esri.arcgisruntime.internal.util.ResourceManager;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a closest facility network analysis task that computes the travel cost between incidents and facility
 * locations.
 */
public final class ClosestFacilityTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * All Loadable, RemoteResource and ApiKeyResource behaviour is forwarded to this impl. This
   * class holds no state of its own.
   */
  private final com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTask mClosestFacilityTaskImpl;

  /**
   * Constructs a closest facility task using a URL that references a network analysis service.
   *
   * @param context the Android context
   * @param uri the URL to initialize the closest facility task with
   */
  public ClosestFacilityTask(Context context, String uri) {
    // The context is registered before the impl is built, in every constructor. The same ordering
    // applies to the other constructors.
    ActivityType.checkContext(context);
    mClosestFacilityTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTask(uri);
    // Each task gets the core resource provider from the context's ResourceManager right after
    // construction, before any load or solve can run.
    mClosestFacilityTaskImpl.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());
  }

  /**
   * Constructs a closest facility task using a file path and the name of a network data source.
   *
   * @param context the Android context
   * @param filePath the file path to initialize the closest facility task with
   * @param networkDataSourceName the network name with which to initialize the closest facility task
   */
  public ClosestFacilityTask(Context context, String filePath, String networkDataSourceName) {
    ActivityType.checkContext(context);
    mClosestFacilityTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTask(filePath,
            networkDataSourceName);
    mClosestFacilityTaskImpl.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());
  }

  /**
   * Constructs a closest facility task using a TransportationNetworkDataset.
   *
   * @param context the Android context
   * @param transportationNetworkDataset the transportation network dataset to initialize the closest facility task with
   */
  public ClosestFacilityTask(Context context, TransportationNetworkDataset transportationNetworkDataset) {
    ActivityType.checkContext(context);
    mClosestFacilityTaskImpl = new
            com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTask(transportationNetworkDataset);
    mClosestFacilityTaskImpl.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());
  }

  /**
   * Adds a listener that will be notified when the loadAsync operation is completed.
   *
   * @param doneLoadingListener the listener to notify when the loadAsync call completes
   */
  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mClosestFacilityTaskImpl.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Adds a listener that will be notified when the load status changes.
   *
   * @param loadStatusChangedListener the listener to notify when the load status changes
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mClosestFacilityTaskImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Cancels an active load operation.
   *
   * @see #retryLoadAsync()
   */
  @Override
  public void cancelLoad() {
    mClosestFacilityTaskImpl.cancelLoad();
  }

  /**
   * Asynchronously generates the default closest facility parameters from the closest facility task resource.
   *
   * @return a future with the default parameters
   */
  public ListenableFuture<ClosestFacilityParameters> createDefaultParametersAsync() {
    // Default parameters come from the impl, and presumably need the task to be loaded. The future
    // reports any failure.
    return mClosestFacilityTaskImpl.getDefaultParameters();
  }

  /**
   * Gets the API key used by this task.
   *
   * @return the API Key string value used by the network analysis task
   */
  @Override
  public String getApiKey() {
    return mClosestFacilityTaskImpl.getApiKey();
  }

  /**
   * Gets the ClosestFacilityTaskInfo object of the closest facility task.
   *
   * @return the closest facility task info object
   */
  public ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    return mClosestFacilityTaskImpl.getTaskInfo();
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public Credential getCredential() {
    return mClosestFacilityTaskImpl.getCredential();
  }

  /**
   * Returns the error that occurred during loading, if any.
   *
   * @return the error that occurred during loading
   * @see LoadStatus
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mClosestFacilityTaskImpl.getLoadError();
  }

  /**
   * Gets the current load status of the Loadable.
   *
   * @return the current load status
   * @see LoadStatus
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mClosestFacilityTaskImpl.getLoadStatus();
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mClosestFacilityTaskImpl.getRequestConfiguration();
  }

  /**
   * Gets the TransportationNetworkDataset of the ClosestFacilityTask.
   *
   * @return the TransportationNetworkDataset of the ClosestFacilityTask
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    return mClosestFacilityTaskImpl.getNetworkDataset();
  }
  
  /**
   * The uri of the network analysis task.
   *
   * @return the uri used by the network analysis task
   */
  @Override
  public String getUri() {
    return mClosestFacilityTaskImpl.getUri();
  }

  /**
   * Starts the asynchronous process of loading the network analysis task.
   */
  @Override
  public void loadAsync() {
    mClosestFacilityTaskImpl.loadAsync();
  }

  /**
   * Removes a previously added doneLoading listener.
   *
   * @param doneLoadingListener the listener to remove
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mClosestFacilityTaskImpl.removeDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes a previously added load status changed listener.
   *
   * @param loadStatusChangedListener the listener to remove
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mClosestFacilityTaskImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Retries loading the task.
   *
   * @see #loadAsync()
   * @see LoadStatus
   */
  @Override
  public void retryLoadAsync() {
    mClosestFacilityTaskImpl.retryLoadAsync();
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void setApiKey(String apiKey) {
    mClosestFacilityTaskImpl.setApiKey(apiKey);
  }

  /**
   * {@inheritDoc }
   */
  @Override
  public void setCredential(Credential credential) {
    mClosestFacilityTaskImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mClosestFacilityTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Asynchronously solves the closest facility problem described by the given parameters.
   *
   * @param closestFacilityParameters the set of parameter values and settings used to solve a closest facility task
   * @return the result of a closest facility task solve operation
   */
  public ListenableFuture<ClosestFacilityResult> solveClosestFacilityAsync(
          ClosestFacilityParameters closestFacilityParameters) {
    // Parameters are passed through unchecked. Validation and any null handling are left to the
    // impl and the returned future.
    return mClosestFacilityTaskImpl.solveAsync(closestFacilityParameters);
  }

}
