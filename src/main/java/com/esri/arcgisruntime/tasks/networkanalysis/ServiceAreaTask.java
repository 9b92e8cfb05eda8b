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
 * A network analysis task that determines the area that can be reached within given impedance cutoffs from specified
 * facilities.
 * <p>
 * The task can be created from an online service URI, from a {@link TransportationNetworkDataset}, or from a local
 * geodatabase path and network dataset name. Default {@link ServiceAreaParameters} are obtained with
 * {@link #createDefaultParametersAsync()} and passed to {@link #solveServiceAreaAsync(ServiceAreaParameters)}, which
 * returns a {@link ServiceAreaResult}.
 * </p>
 */
public final class ServiceAreaTask implements Loadable, RemoteResource, ApiKeyResource {
  /**
   * Every Loadable, RemoteResource and ApiKeyResource method forwards to this implementation,
   * which holds the load state, credentials and request configuration.
   */
  private final com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTask mServiceAreaTaskImpl;

  /**
   * Creates a new service area task using the provided transportation network dataset.
   *
   * @param context the context of the application
   * @param dataset the transportation network dataset
   */
  public ServiceAreaTask(Context context, TransportationNetworkDataset dataset) {
    // The context is validated before the implementation is built, so an unacceptable context
    // fails here with no task created.
    ActivityType.checkContext(context);

    // Create the proxy.
    mServiceAreaTaskImpl =
        new com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTask(dataset);
    // Set the coreResourceProvider on the underlying implementer.
    mServiceAreaTaskImpl.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());
  }

  /**
   * Creates a new service area task using the online service uri.
   *
   * @param context    the context of the application
   * @param serviceUri the service area service url
   */
  public ServiceAreaTask(Context context, String serviceUri) {
    // The same context check and provider setup as the dataset constructor, but the task is backed
    // by an online service URI.
    ActivityType.checkContext(context);

    // Create the proxy.
    mServiceAreaTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTask(serviceUri);
    // Set the coreResourceProvider on the underlying implementer.
    mServiceAreaTaskImpl.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());
  }

  /**
   * Creates a new service area task from a local path to a geodatabase and the name of the network dataset in that
   * geodatabase.
   *
   * @param context           the context of the application
   * @param geodatabaseUri    path to the geodatabase containing the network dataset
   * @param networkDatasetURL name of the network dataset inside the geodatabase
   */
  public ServiceAreaTask(Context context, String geodatabaseUri, String networkDatasetURL) {
    // The same setup again, for a local geodatabase path plus the name of a network dataset inside
    // it.
    ActivityType.checkContext(context);

    // Create the proxy.
    mServiceAreaTaskImpl = new com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTask(geodatabaseUri,
        networkDatasetURL);
    // Set the coreResourceProvider on the underlying implementer.
    mServiceAreaTaskImpl.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());
  }

  /**
   * Adds a listener to be called when the loading of the underlying resource completes.
   *
   * @param listener the listener to be called when the underlying resource has finished loading
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mServiceAreaTaskImpl.addDoneLoadingListener(listener);
  }

  /**
   * Adds a listener to the object to get notified about changes to the value of {@link #getLoadStatus}.
   *
   * @param listener the listener to add
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mServiceAreaTaskImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Cancels an ongoing attempt to load the underlying resource.
   */
  @Override
  public void cancelLoad() {
    mServiceAreaTaskImpl.cancelLoad();
  }

  /**
   * Fetches the default parameters for performing service area analysis with the current service.
   *
   * @return a ListenableFuture of {@link ServiceAreaParameters} with default parameters.
   */
  public ListenableFuture<ServiceAreaParameters> createDefaultParametersAsync() {
    // The public name says "create", but the call fetches defaults from the implementation
    // asynchronously. The result arrives through the future.
    return mServiceAreaTaskImpl.fetchDefaultParameters();
  }

  /**
   * Gets the API key for authenticating access to a secured resource.
   *
   * @return the API key.
   */
  @Override
  public String getApiKey() {
    return mServiceAreaTaskImpl.getApiKey();
  }

  /**
   * Gets the credential set on this service area task.
   *
   * @return the credential.
   */
  @Override
  public Credential getCredential() {
    return mServiceAreaTaskImpl.getCredential();
  }

  /**
   * Returns an {@link ArcGISRuntimeException} that represents the last error encountered while loading the underlying
   * resource.
   *
   * @return the exception describing the error
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mServiceAreaTaskImpl.getLoadError();
  }

  /**
   * Returns the current load status of the task.
   *
   * @return the load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mServiceAreaTaskImpl.getLoadStatus();
  }

  /**
   * Returns the per-resource request configuration.
   *
   * @return the request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mServiceAreaTaskImpl.getRequestConfiguration();
  }

  /**
   * Gets the {@link ServiceAreaTaskInfo} of this task.
   *
   * @return the service area task information
   */
  public ServiceAreaTaskInfo getServiceAreaTaskInfo() {
    return mServiceAreaTaskImpl.getServiceAreaTaskInfo();
  }

  /**
   * Returns the {@link TransportationNetworkDataset} based on which this service area task is built.
   *
   * @return the transportation network dataset based on which the service area task is built.
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    return mServiceAreaTaskImpl.getTransportationNetworkDataset();
  }

  /**
   * Gets the URI of the remote resource referred to by this resource.
   *
   * @return the URI for the underlying resource
   */
  @Override
  public String getUri() {
    return mServiceAreaTaskImpl.getUri();
  }

  /**
   * Loads the resource asynchronously.
   */
  @Override
  public void loadAsync() {
    // Loading is delegated, so the listeners registered above are notified by the implementation.
    mServiceAreaTaskImpl.loadAsync();
  }

  /**
   * Removes a listener that was to be called when the loading of the underlying resource completed.
   *
   * @param listener the listener to be removed
   * @return {@code true} if {@code listener} was removed; otherwise {@code false}.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mServiceAreaTaskImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Removes a listener that was listening to changes to the value of {@link #getLoadStatus}.
   *
   * @param listener the listener to remove
   * @return {@code true} if {@code listener} was removed; otherwise {@code false}.
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mServiceAreaTaskImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Asynchronously attempts to load the underlying resource again.
   */
  @Override
  public void retryLoadAsync() {
    mServiceAreaTaskImpl.retryLoadAsync();
  }

  /**
   * Sets the API key for authenticating access to a secured resource.
   *
   * @param apiKey the API key
   */
  @Override
  public void setApiKey(String apiKey) {
    mServiceAreaTaskImpl.setApiKey(apiKey);
  }

  /**
   * Sets a credential on this service area task.
   *
   * @param credential the credential to set
   */
  @Override
  public void setCredential(Credential credential) {
    mServiceAreaTaskImpl.setCredential(credential);
  }

  /**
   * Sets the per-resource request configuration.
   *
   * @param requestConfiguration the request configuration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mServiceAreaTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Solves a service area analysis using the provided {@link ServiceAreaParameters}, which can be obtained with
   * {@link ServiceAreaTask#createDefaultParametersAsync()}.
   *
   * @param params Parameters to define the network analysis that this service area task will perform
   * @return a ListenableFuture of the analysis result
   */
  public ListenableFuture<ServiceAreaResult> solveServiceAreaAsync(ServiceAreaParameters params) {
    // The parameters are passed through unchanged. Any validation and the solve itself happen in
    // the implementation, and the result arrives through the returned future.
    return mServiceAreaTaskImpl.solveServiceArea(params);
  }
}
