package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * A raster read from an image service.
 */
public final class ImageServiceRaster extends Raster implements RemoteResource {
    private final CoreImageServiceRaster mCoreImageServiceRaster;
    /**
     * Core requests are sent through this handler together with this raster, so the credential and
     * request configuration in use at that moment apply to them.
     */
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * The credential and request configuration are kept only on the Java side and read through the
     * RemoteResource getters when a request is handled.
     */
    private Credential mCredential;
    private MosaicRule mMosaicRule;
    private RenderingRule mRenderingRule;
    private RequestConfiguration mRequestConfiguration;
    private ArcGISImageServiceInfo mServiceInfo;

    @Override
    public CoreImageServiceRaster getInternal() {
        return mCoreImageServiceRaster;
    }

    /**
     * Creates an ImageServiceRaster from a service URL.
     *
     * @param url URL to the image service
     */
    public ImageServiceRaster(String url) {
        this(createCoreImageServiceRaster(url));
    }

    /**
     * Private ImageServiceRaster constructor
     */
    private ImageServiceRaster(CoreImageServiceRaster coreImageServiceRaster) {
        super(coreImageServiceRaster);
        this.mCoreImageServiceRaster = coreImageServiceRaster;
    }

    private static CoreImageServiceRaster createCoreImageServiceRaster(String url) {
        // An empty URL is rejected here, before any core object exists.
        ArgumentChecks.checkNotEmpty(url, "url");
        return new CoreImageServiceRaster(url);
    }

    /**
     * Returns an initialized ImageServiceRaster object using the core object created by the
     * underlying JNI functions.
     */
    public static ImageServiceRaster createFromInternal(CoreImageServiceRaster coreImageServiceRaster) {
        return (coreImageServiceRaster != null) ? new ImageServiceRaster(coreImageServiceRaster) : null;
    }

    /**
     * Gets the credential to use to authenticate the web connection to the image service.
     *
     * @return credential
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Gets the mosaic rule.
     *
     * The mosaic rule specifies which rasters in the image service should be included in the display.
     *
     * @return mosaicRule
     */
    public MosaicRule getMosaicRule() {
        if (mMosaicRule == null) {
            mMosaicRule = MosaicRule.createFromInternal(mCoreImageServiceRaster.getMosaicRule());
        }
        return mMosaicRule;
    }

    /**
     * Gets the rendering rule.
     *
     * The rendering rule specifies how a selection of raster data in the image service should be displayed on to
     * the screen.
     *
     * @return renderingRule
     */
    public RenderingRule getRenderingRule() {
        if (mRenderingRule == null) {
            mRenderingRule = RenderingRule.createFromInternal(mCoreImageServiceRaster.getRenderingRule());
        }
        return mRenderingRule;
    }

    /**
     * Gets the request configuration to use when talking to the image service.
     *
     * @return requestConfiguration to use when talking to the image services.
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Return the service information about the image service.
     *
     * @return ServiceInfo.
     */
    public ArcGISImageServiceInfo getServiceInfo() {
        if (mServiceInfo == null) {
            mServiceInfo = ArcGISImageServiceInfo.createFromInternal(mCoreImageServiceRaster.getServiceInfo());
        }
        return mServiceInfo;
    }

    /**
     * Get the Uri
     *
     * @return the URL of the image service
     */
    @Override
    public String getUri() {
        return mCoreImageServiceRaster.getUrl();
    }

    @Override
    public void onRequestRequired(CoreRequest coreRequest) {
        // Called from the core when a network request is needed; this raster supplies the
        // credential and configuration that are used.
        mRequestHandler.handleRequest(coreRequest, this);
    }

    /**
     * Sets the credential to use to authenticate the web connection to the image service.
     */
    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    /**
     * Sets the mosaic rule.
     *
     * The mosaic rule specifies which rasters in the image service should be included in the display.
     *
     * @param mosaicRule the mosaic rule
     */
    public void setMosaicRule(MosaicRule mosaicRule) {
        // The core object is updated before the cache, and null clears the rule on both sides.
        mCoreImageServiceRaster.setMosaicRule(mosaicRule == null ? null : mosaicRule.getInternal());
        mMosaicRule = mosaicRule;
    }

    /**
     * Sets the rendering rule.
     *
     * The rendering rule specifies how a selection of raster data in the image service should be displayed on to
     * the screen.
     *
     * @param renderingRule the rendering rule
     */
    public void setRenderingRule(RenderingRule renderingRule) {
        // A null rendering rule is rejected, unlike the mosaic rule, which may be cleared.
        ArgumentChecks.checkNotNull(renderingRule, "renderingRule");
        // The cache is updated only after the core accepts the rule, so getRenderingRule matches
        // what the core holds.
        mCoreImageServiceRaster.setRenderingRule(renderingRule.getInternal());
        mRenderingRule = renderingRule;
    }

    /**
     * Sets the request configuration to use when talking to the image service.
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }
}
