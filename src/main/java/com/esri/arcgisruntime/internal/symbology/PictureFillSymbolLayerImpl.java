/*
 * Wraps a native picture fill symbol layer as a loadable remote resource that holds its own
 * credential and request configuration. Load state and listeners live in a LoadableDelegate, which
 * is given a callback for each native request. That callback goes through forwardRequest and
 * handleRequest to dispatchRequest: remote URLs go to the RequestHandler with this layer as the
 * resource, and any other URI is read from a local file on a background thread by an
 * ImageRequestLoader. The image and tint color are read from and written to the native layer
 * directly.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

public final class PictureFillSymbolLayerImpl implements Loadable, RemoteResource {

    private CorePictureFillSymbolLayer mCorePictureFillSymbolLayer;
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private final RequestHandler mRequestHandler = new RequestHandler();
    private final LoadableDelegate mLoadableInner;

    public PictureFillSymbolLayerImpl(CorePictureFillSymbolLayer impl2) {
        // The lambda keeps a reference to this layer, so each request the native layer raises
        // during loading is routed back into this instance's dispatchRequest.
        mLoadableInner = new LoadableDelegate(this, impl2,
                request -> PictureFillSymbolLayerImpl.forwardRequest(this, request));
        mCorePictureFillSymbolLayer = impl2;
    }
    public static PictureFillSymbolLayerImpl createFromInternal(CorePictureFillSymbolLayer impl2) {

        // A null core layer gives null instead of a wrapper around nothing.
        if(impl2 == null){
            return null;
        }
        return new PictureFillSymbolLayerImpl(impl2);
    }

    public static void forwardRequest(PictureFillSymbolLayerImpl handler, CoreRequest coreRequest) {
        handler.handleRequest(coreRequest);
    }

    private void handleRequest(CoreRequest request) {
        dispatchRequest(request);
    }

    /**
     * Static so it can run inside this(...) at construction; a null or empty URI fails here before
     * any native object is created.
     */
    private static CorePictureFillSymbolLayer createCoreFromUri(String uri) {
        ArgumentChecks.checkNotEmpty(uri, "uri");
        return new CorePictureFillSymbolLayer(uri);
    }

    public CorePictureFillSymbolLayer getInternal() {
        return mCorePictureFillSymbolLayer;
    }

    public PictureFillSymbolLayerImpl(String uri) {
        this(createCoreFromUri(uri));
    }

    /**
     * Gets the image of the picture fill symbol layer.
     *
     * @return the {@link CoreImage} of the picture fill symbol layer
     */
    public CoreImage getImage() {
        // Returns the native image object as is; it is not converted to a platform image type.
        return mCorePictureFillSymbolLayer.getImage();
    }

    /**
     * Sets the tint color of the symbol layer.
     * @param color the new tint color of the symbol layer
     */
    public void setColor(CoreColor color){
        // The color is applied as the native layer's tint color, and getColor reads the same
        // property back.
        mCorePictureFillSymbolLayer.setTintColor(color);
    }

    private void dispatchRequest(CoreRequest request) {
        // Only URIs judged remote go through the RequestHandler, which receives this layer as the
        // resource for the request.
        if (StringUtils.isRemoteUrl(request.getURI())) {
            mRequestHandler.execute(request, this);
        } else {
            // The converter is null, so the loader always reads bytes from the file at the request
            // URI; for example, a local path such as /data/fill.png is not remote and is loaded
            // from disk.
            ImageRequestLoader imageRequestLoader = new ImageRequestLoader(request, null);
            imageRequestLoader.execute();
        }
    }

    /**
     * The listener methods, load, retry and cancel all pass straight to the delegate, so load
     * status reflects the native layer's loading.
     */
    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * Gets the tint color of the symbol layer.
     * @return the tint color of the symbol layer
     */
    public CoreColor getColor() { return mCorePictureFillSymbolLayer.getTintColor(); }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * The credential and request configuration are plain fields kept only on this wrapper; they
     * start as null and return whatever was last set.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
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

    @Override
    public String getUri() {
        // Reads the URI from the native layer, so it matches the value the layer was created with.
        return mCorePictureFillSymbolLayer.getUri();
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

    @Override
    public void setCredential(Credential credential) {
        mCredential = credential;
    }

    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }
}
