package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMSService;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

/**
 * Load state and listeners are delegated to a LoadableDelegate. Credential and request
 * configuration are only stored on this wrapper.
 */
public final class WmsService implements Loadable, RemoteResource {
  private final CoreWMSService mCoreWmsService;
  private final LoadableDelegate mLoadableImpl;

  private final RequestHandler mRequestHandler = new RequestHandler();

  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;
  private WmsServiceInfo mWmsServiceInfo;
  private NativeMapWrapper<String, String> mCustomParameters;

  /**
   * Creates a WMS Service.
   *
   * @param url the URL from where the WMS Service is to be loaded
   */
  public WmsService(String url) {
    // The url is checked for null before any native object exists, so a null url fails without
    // creating a native service.
    this(createCoreService(url));
  }

  private static CoreWMSService createCoreService(String url) {
    ArgumentChecks.checkNotNull(url, "url");
    return new CoreWMSService(url);
  }

  private WmsService(CoreWMSService coreWmsService) {
    mCoreWmsService = coreWmsService;
    // The dispatcher gets this service and the value 4; the WMTS service passes 7 to its
    // dispatcher.
    mLoadableImpl = new LoadableDelegate(this, mCoreWmsService, request -> WmsService.forwardRequest(this, request));
  }

  private void forwardRequestInternal(CoreRequest wrappedRequest) {
    dispatchRequest(wrappedRequest);
  }

  /**
   * Forwards a {@code CoreRequest} request onto this service. This method should only be called by the creator of the
   * associated {@code CoreRequest}.
   *
   * @param wmsService the WmsService
   * @param request the request that is being forwarded to the {@link WmsService}
   * @exclude
   */
  public static void forwardRequest(WmsService wmsService, CoreRequest request) {
    // wmsService must not be null; this call does not check it.
    wmsService.forwardRequestInternal(request);
  }

  /**
   * Dispatch the WMS request through the RequestHandler so the request can be interceptable.
   */
  private void dispatchRequest(CoreRequest request) {
    // Requests go through the handler with this service as the resource, so its credential and
    // configuration can be applied.
    mRequestHandler.handle(request, this);
  }

  /**
   * Creates a {@link WmsService} from an internal {@link CoreWMSService}.
   *
   * @return an instance of this class
   * @exclude
   */
  public static WmsService createFromInternal(CoreWMSService coreWmsService) {
    // Each call makes a new wrapper; there is no cache here, unlike WmsLayerInfo.
    return coreWmsService != null ? new WmsService(coreWmsService) : null;
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableImpl.addDoneLoadingListener(listener);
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
    return mCredentials;
  }

  /**
   * Gets the custom parameters for WMS Service. The custom parameters are included in WMS request URLs where the
   * parameters are added directly after “?” in key and value pairs. An example of WMS capabilities request URL with
   * custom parameters: “http://maps.ngdc.noaa.gov/arcgis/services/gebco08/MapServer/WMSServer?myParam=abc”.
   * <p>
   * Default value is empty, which means no custom parameters for WMS request.
   *
   * @return the WMS request's custom parameters
   */
  public Map<String, String> getCustomParameters() {
    if (mCustomParameters == null) {
      // This wraps the native parameter map and is created once, so edits made through it reach
      // the native service.
      mCustomParameters = new NativeMapWrapper<>(mCoreWmsService.getCustomParameters());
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

  /**
   * Gets the WMS service information and get URLs for WMS operations.
   *
   * @return the WMS service information and get URLs for WMS operations
   */
  public WmsServiceInfo getServiceInfo() {
    if (mWmsServiceInfo == null) {
      // Cached after the first non-null result. A null result, for example before loading, is
      // fetched again on the next call.
      mWmsServiceInfo = WmsServiceInfo.createFromInternal(mCoreWmsService.getServiceInfo());
    }
    return mWmsServiceInfo;
  }

  @Override
  public String getUri() {
    return mCoreWmsService.getUrl();
  }

  /**
   * Gets the WMS version.
   *
   * @return the WMS version
   */
  public WmsVersion getVersion() {
    // The version is read and converted on every call, not cached.
    return CoreConverter.toVersion(mCoreWmsService.getVersion());
  }

  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableImpl.removeDoneLoadingListener(listener);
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
    mCredentials = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration configuration) {
    mRequestConfiguration = configuration;
  }
}
