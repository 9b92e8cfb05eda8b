package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

/**
 * Base class of elevation sources, such as {@link ArcGISTiledElevationSource}.
 */
public abstract class ElevationSource implements Loadable, RemoteResource {

  /**
   * The internal core object.
   */
  private final CoreElevationSource mCoreElevationSource;

  /**
   * Holds inner implementation that deals with Loadable matters common to all Loadables.
   */
  private final LoadableDelegate mLoadableInner;

  /**
   * The credential used for the loading this object, or null.
   */
  private Credential mCredential;

  /**
   * The request configuration used for loading this object, or null.
   */
  private RequestConfiguration mRequestConfiguration;

  /**
   * Dispatches the request by handling it.
   *
   * @param request to be handled
   */
  private void dispatchRequest(CoreRequest request) {
    // Virtual call, so the subclass's handleRequest decides which resource supplies credentials.
    handleRequest(request);
  }

  /**
   * Constructs an instance from the given internal object.
   *
   * @param coreElevationSource the internal object
   */
  public ElevationSource(CoreElevationSource coreElevationSource) {
    mCoreElevationSource = coreElevationSource;
    // Requests raised during loading go to forwardRequest.
    mLoadableInner = new LoadableDelegate(this, coreElevationSource,
        request -> ElevationSource.forwardRequest(this, request));
  }

  /**
   * Forwards a request to the given ElevationSource.
   *
   * @param source  to which the request should be dispatched
   * @param request to be dispatched
   */
  public static void forwardRequest(ElevationSource source, CoreRequest request) {
    // Static entry point that reaches the private dispatchRequest from outside this class.
    source.dispatchRequest(request);
  }

  /**
   * Handles the given request.
   *
   * @param request to be handled
   */
  public abstract void handleRequest(CoreRequest request);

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

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the internal object.
   *
   * @return internal object
   */
  public CoreElevationSource getInternal() {
    return mCoreElevationSource;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the name of the ElevationSource.
   *
   * @return the name of the ElevationSource
   */
  public String getName() {
    return mCoreElevationSource.getName();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Indicates whether the ElevationSource is enabled.
   */
  public boolean isEnabled() {
    return mCoreElevationSource.isEnabled();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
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
  public void setCredential(Credential credential) {
    // Stored only in this wrapper; subclasses that pass this as the remote resource read it from
    // here.
    mCredential = credential;
  }

  /**
   * Enables or disables the ElevationSource.
   *
   * @param enabled indicating whether the ElevationSource is enabled or disabled
   */
  public void setEnabled(boolean enabled) {
    mCoreElevationSource.setEnabled(enabled);
  }

  /**
   * Sets the name of the ElevationSource.
   *
   * @param name of the ElevationSource
   */
  public void setName(String name) {
    mCoreElevationSource.setName(name);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Like the credential, held in this wrapper and never passed to the core object.
    mRequestConfiguration = requestConfiguration;
  }
}
