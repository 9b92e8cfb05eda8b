package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMTSService;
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

/**
 * Same pattern as WmsService: loading is delegated, and credential and request configuration are
 * stored only on this wrapper.
 */
final public class WmtsService implements Loadable, RemoteResource {

    private final CoreWMTSService mCoreWMTSService;
    private final LoadableDelegate mLoadableImpl;

    private final RequestHandler mRequestHandler = new RequestHandler();

    private Credential mCredentials;
    private RequestConfiguration mRequestConfiguration;
    private WmtsServiceInfo mWmtsServiceInfo;
    private NativeMapWrapper<String, String> mCustomParameters;

    /**
     * Creates a WMTS service.
     *
     * @param  url the URL from where the WMTS service is to be loaded
     */
    public WmtsService(String url) {
        // The url is null-checked in the static helper because this() must be the first statement
        // of the constructor.
        this(createCoreService(url));
    }

    private static CoreWMTSService createCoreService(String url) {
        ArgumentChecks.checkNotNull(url, "url");
        return new CoreWMTSService(url);
    }

    private WmtsService(CoreWMTSService coreWMTSService) {
        mCoreWMTSService = coreWMTSService;
        // The delegate is built after the native service is assigned, because createLoadable reads
        // that field.
        mLoadableImpl = createLoadable();
    }

    private LoadableDelegate createLoadable() {
        // The value 7 passed to the dispatcher differs from the 4 used by WmsService.
        return new LoadableDelegate(this, mCoreWMTSService, request -> WmtsService.forwardRequest(this, request));
    }

    private void forwardRequestInternal(CoreRequest wrappedRequest) {
        dispatchRequest(wrappedRequest);
    }

    /**
     * Forwards a {@code CoreRequest} request onto this service. This method should only be called by the creator of the
     * associated {@code CoreRequest}.
     *
     * @param  wmtsService the WmtsService
     * @param  request     the request that is being forwarded to the {@link WmtsService}
     *
     * @exclude
     */
    public static void forwardRequest(WmtsService wmtsService, CoreRequest request) {
        // wmtsService must not be null; a null argument throws NullPointerException here.
        wmtsService.forwardRequestInternal(request);
    }

    /**
     * Dispatch the WMTS request through the RequestHandler so the request can be interceptable.
     */
    private void dispatchRequest(CoreRequest request) {
        // Passing this service lets the handler see the stored credential and request
        // configuration.
        mRequestHandler.handle(request, this);
    }

    /**
     * Creates a {@link WmtsService} from an internal {@link CoreWMTSService}.
     *
     * @return  an instance of this class
     * @exclude
     */
    public static WmtsService createFromInternal(CoreWMTSService coreWMTSService) {
      // A null native service gives null. Each call otherwise makes a new wrapper with its own
      // caches.
      return coreWMTSService != null ? new WmtsService(coreWMTSService) : null;
    }

    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableImpl.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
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
     * Gets the custom parameters for WMTS Service. The custom parameters are included in WMTS request URLs where the
     * parameters are added directly after “?” in key and value pairs. An example of a WMTS capabilities request URL
     * with custom parameters: “http://maps.ngdc.noaa.gov/arcgis/services/gebco08/MapServer/WMSServer?myParam=abc”.
     * <p>
     * Default value is empty, which means no custom parameters for WMTS request.
     *
     * @return  the WMTS request's custom parameters
     */
    public Map<String, String> getCustomParameters() {
        if (mCustomParameters == null) {
            // Created once and bound to the native map, so changes through it reach the native
            // service.
            mCustomParameters = new NativeMapWrapper<String, String>(mCoreWMTSService.getCustomParameters());
        }
        return mCustomParameters;
    }

    /**
     * @return  the internal WmtsService
     */
    public CoreWMTSService getInternal() {
        return mCoreWMTSService;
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
     * Gets the service information for this WMTS service, including layer information, references systems, tile
     * matrices, and GetTile URLs.
     *
     * @return the WMTS service information for this WMTS service
     */
    public WmtsServiceInfo getServiceInfo() {
        // Only a non-null result stays cached; while the native service returns null, each call
        // asks it again.
        if (mWmtsServiceInfo == null) {
            this.mWmtsServiceInfo = WmtsServiceInfo.createFromInternal(mCoreWMTSService.getServiceInfo());
        }
        return mWmtsServiceInfo;
    }

    @Override
    public String getUri() {
        return mCoreWMTSService.getURL();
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
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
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
    public void setRequestConfiguration(RequestConfiguration requestConfig) {
        mRequestConfiguration = requestConfig;
    }
}
