/*
 * Wraps a native OGC feature service as a loadable remote resource. Loading is forwarded to a
 * LoadableDelegate. Any request the native side raises during loading comes back through
 * processRequestFor and onRequestRequired to the RequestHandler, which receives this object as the
 * RemoteResource, so the credential and request configuration held here go with it. Credential and
 * configuration live only in Java fields. The URL, custom parameters and service info are read
 * from the core service, and the last two are wrapped once and kept.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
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

public final class OgcFeatureService implements Loadable, RemoteResource {

  private final CoreOGCFeatureService mCoreOGCFeatureService;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private LoadableDelegate mLoadableInner;
  private OgcFeatureServiceInfo mOgcFeatureServiceInfo;
  private RequestConfiguration mRequestConfiguration = null;
  private Credential mCredential = null;
  private CustomParameterMap mCustomParameters;

  public OgcFeatureService(String url) {
    this(createCoreService(url));
  }

  private static CoreOGCFeatureService createCoreService(String url) {
    // An empty url is rejected before any native service is built.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CoreOGCFeatureService(url);
  }

  private OgcFeatureService(CoreOGCFeatureService coreOgcFeatureService) {
    mCoreOGCFeatureService = coreOgcFeatureService;
    // The lambda captures this wrapper, so requests from the delegate are answered with this
    // object's credential and configuration.
    mLoadableInner = new LoadableDelegate(this, coreOgcFeatureService, request -> OgcFeatureService.processRequestFor(this, request));
  }

  private void processRequest(CoreRequest readOnlyRequest) {
    onRequestRequired(readOnlyRequest);
  }

  public static void processRequestFor(OgcFeatureService ogcFS, CoreRequest readOnlyRequest) {
    ogcFS.processRequest(readOnlyRequest);
  }

  private void onRequestRequired(CoreRequest readOnlyRequest) {
    // Passing this, rather than a resource built from the URI, is what lets setCredential and
    // setRequestConfiguration reach the handler.
    mRequestHandler.handleRequest(readOnlyRequest, this);
  }

  public static OgcFeatureService createFromInternal(CoreOGCFeatureService coreOGCFeatureService) {
    // A new wrapper is made on each call with no cache, so two calls for the same core service
    // give objects with separate credential and configuration fields and separate load delegates.
    return coreOGCFeatureService != null ? new OgcFeatureService(coreOGCFeatureService) : null;
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  public Map<String, String> getCustomParameters() {
    if (mCustomParameters == null) {
      // Built once around the core dictionary and returned on every later call.
      mCustomParameters = new CustomParameterMap(mCoreOGCFeatureService.getCustomParameters());
    }
    return mCustomParameters;
  }

  public CoreOGCFeatureService getInternal() {
    return mCoreOGCFeatureService;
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

  public OgcFeatureServiceInfo getServiceInfo() {
    if (mOgcFeatureServiceInfo == null) {
      // The first non-null result is kept and returned on later calls.
      mOgcFeatureServiceInfo = OgcFeatureServiceInfo.createFromInternal(mCoreOGCFeatureService.getServiceInfo());
    }
    return mOgcFeatureServiceInfo;
  }

  @Override
  public String getUri() {
    // Same value as the deprecated getUrl; both read the core URL.
    return mCoreOGCFeatureService.getUrl();
  }

  /**
   * Gets the URL to the service.
   */
  @Deprecated
  public String getUrl() {
    return mCoreOGCFeatureService.getUrl();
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

  /**
   * Assigns credentials to be used with a remote resource.
   *
   * @param value the credential
   */
  @Override
  public void setCredential(Credential value) {
    // Only this field changes and the core service is not told; requests see the value because
    // onRequestRequired hands this object to the request handler.
    mCredential = value;
  }

  /**
   * Assigns a configuration to be used with a remote resource.
   *
   * @param value request configuration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration value) {
    mRequestConfiguration = value;
  }

  /**
   * A map of custom query string parameter names and their corresponding values.
   */
  public static final class CustomParameterMap extends NativeMapWrapper<String, String> {

    public CustomParameterMap(CoreDictionary internal) {
      super(internal);
    }

    @Override
    public String put(String key, String value) {
      // An empty key is rejected before the entry reaches the wrapped dictionary; values are not
      // checked here.
      ArgumentChecks.checkNotEmpty(key, "key");
      return super.put(key, value);
    }
  }
}
