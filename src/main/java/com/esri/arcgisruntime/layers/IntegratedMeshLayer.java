package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * An integrated mesh scene layer.
 */
public final class IntegratedMeshLayer extends Layer implements RemoteResource {

    private static final WrapperCache.WrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer>() {
        @Override
        public IntegratedMeshLayer create(CoreIntegratedMeshLayer internal) {
            // Native layers that reach Java without a wrapper get one built here with no portal
            // item; its item is then read from the native layer.
            return new IntegratedMeshLayer(internal, null, false);
        }
    };
    private final static WrapperCache<CoreIntegratedMeshLayer, IntegratedMeshLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private final CoreIntegratedMeshLayer mCoreIntegratedMeshLayer;


    /**
     * Creates a IntegratedMeshLayer from the given parameters.
     *
     * @param uri a string to an integrated mesh scene layer service URL
     */
    public IntegratedMeshLayer(final String uri) {
        // The URI must be non-empty, which createCoreLayerFromUri checks before the native layer
        // is built.
        this(createCoreLayerFromUri(uri), null, true);
    }

    /**
     * Creates an IntegratedMeshLayer from a {@link PortalItem}.
     *
     * @param portalItem the PortalItem to create the IntegratedMeshLayer from
     */
    public IntegratedMeshLayer(final PortalItem portalItem) {
        // The portal item passed in is kept as the layer's item instead of a fresh conversion from
        // native.
        this(createCoreLayerFromItem(portalItem), portalItem, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreIntegratedMeshLayer getInternal() {
        return mCoreIntegratedMeshLayer;
    }

    /**
     * Gets the layer altitude offset in scene coordinate units.
     */
    public double getAltitudeOffset() {
        return mCoreIntegratedMeshLayer.getAltitudeOffset();
    }

    @Override
    public Credential getCredential() {
        return mCredential;
    }

    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    @Override
    public String getUri() {
        return mCoreIntegratedMeshLayer.getUri();
    }

    @Override
    public void onRequestRequired(CoreRequest request) {
        // Requests are handled with this layer as the remote resource, so its credential and
        // request configuration apply to them.
        mRequestHandler.processRequest(request, this);
    }

    /**
     * Sets the layer altitude offset in scene coordinate units.
     *
     * @param altitudeOffset distance to move the layer along the z-axis, in scene coordinate units
     */
    public void setAltitudeOffset(double altitudeOffset) {
        mCoreIntegratedMeshLayer.setAltitudeOffset(altitudeOffset);
    }

    @Override
    public void setCredential(Credential credential) {
        // The credential is stored only on the Java side and is not passed to the native layer
        // here.
        mCredential = credential;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration configuration) {
        mRequestConfiguration = configuration;
    }

    private static CoreIntegratedMeshLayer createCoreLayerFromItem(PortalItem item) {
        ArgumentChecks.checkNotNull(item, "portalItem");
        return new CoreIntegratedMeshLayer(item.getInternal());
    }

    private static CoreIntegratedMeshLayer createCoreLayerFromUri(String serviceUri) {
        ArgumentChecks.checkNotEmpty(serviceUri, "uri");
        return new CoreIntegratedMeshLayer(serviceUri);
    }


    private IntegratedMeshLayer(CoreIntegratedMeshLayer layer, PortalItem item, boolean register) {
        super(layer);
        mCoreIntegratedMeshLayer = layer;
        // The item is converted from the native layer only when no portal item was given.
        if (item == null){
            mItem = CoreConverter.toItem(layer.getItem());
        } else {
            mItem = item;
        }
        if (register) {
            WRAPPER_CACHE.put(this, layer);
        }
    }

    /**
     * Returns a Java class from the given JNI layer.
     *
     * @param coreIntegratedMeshLayer the core object to use.
     * @return a Java wrapped object
     */
    public static IntegratedMeshLayer createFromInternal(CoreIntegratedMeshLayer coreIntegratedMeshLayer) {
        return coreIntegratedMeshLayer != null ? WRAPPER_CACHE.get(coreIntegratedMeshLayer) : null;
    }
}
