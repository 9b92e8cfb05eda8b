/*
 * Wraps a CoreWFSService as a loadable remote resource. Load status, errors and listeners are
 * delegated to a LoadableDelegate built with this object, the core service and a listener. That
 * listener routes core requests through forwardRequest and dispatchRequest into a RequestHandler.
 * Credential and request configuration are held only in Java fields. Custom parameters and service
 * info are wrapped from the core on first use and then reused.
 */
package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.jni.CoreWFSService;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

public final class WfsService implements Loadable, RemoteResource {

  private final LoadableDelegate mLoadableImpl;

  private final CoreWFSService mCoreWfsService;

  private final RequestHandler mRequestHandler = new RequestHandler();

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private NativeMapWrapper<String, String> mCustomParameters;
  private WfsServiceInfo mWfsServiceInfo;

  /**
   * Goes through dispatchRequest, which hands the request to mRequestHandler with this service as
   * the resource.
   */
  private void forwardRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  /**
   * Static entry called by the listener built in the constructor, which always passes the service
   * under construction as self.
   */
  public static void forwardRequest(WfsService self, CoreRequest request) {
    self.forwardRequest(request);
  }

  private void dispatchRequest(CoreRequest request) {
    mRequestHandler.handle(request, this);
  }

  private static CoreWFSService createCoreService(String url) {
    // An empty url is rejected before the core service is built.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreWFSService(url);
  }

  public WfsService(String url) {
    this(createCoreService(url));
  }

  public static WfsService createFromInternal(CoreWFSService internalHandler) {
    // Null maps to null. Otherwise each call builds a new wrapper with its own delegate and
    // handler, so two calls on one core service give two wrappers.
    return internalHandler != null ?
        new WfsService(internalHandler) :
        null;
  }

  private WfsService(CoreWFSService internalHandler) {
    mCoreWfsService = internalHandler;
    // The lambda captures this, so every request the delegate receives ends in this service's
    // mRequestHandler.
    final RequestListener requestDispatcher = request -> WfsService.forwardRequest(this, request);
    // Built last, after mCoreWfsService is set. Every Loadable method in this class forwards to
    // this delegate.
    mLoadableImpl = new LoadableDelegate(this, internalHandler, requestDispatcher);
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableImpl.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  public Map<String, String> getCustomParameters() {
    if (mCustomParameters == null) {
      // Created once and then reused, so every caller gets the same map object wrapping the core's
      // parameter map.
      mCustomParameters = new NativeMapWrapper<>(mCoreWfsService.getCustomParameters());
    }
    return mCustomParameters;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  public WfsServiceInfo getServiceInfo() {
    // Kept only once the result is non-null; if the core returns null, createFromInternal gives
    // null, and a later call asks the core again.
    if (mWfsServiceInfo == null) {
      mWfsServiceInfo = WfsServiceInfo.createFromInternal(mCoreWfsService.getServiceInfo());
    }
    return mWfsServiceInfo;
  }

  @Override
  public String getUri() {
    return mCoreWfsService.getURL();
  }

  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableImpl.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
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
