package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

/**
 * Represents the data in a raster image.
 * <p>
 * Depending on the type of raster, a raster may consist of one or more bands. Each cell of a raster is associated
 * with a value specific to what the raster cell represents or is a measurement of.
 *
 * @see com.esri.arcgisruntime.mapping.layers.RasterLayer
 *
 */
public class Raster implements Loadable {

    /**
     * The native raster is fixed for the lifetime of this object; load state and request handling
     * are delegated around it.
     */
    private final CoreRaster mCoreRaster;
    private final LoadableDelegate mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * LoadableDelegate is created with it below.
     */
    private final RequestListener mCoreRequestRequiredCallbackListener = request -> Raster.dispatchRequest(this, request);
    private RasterFunction mRasterFunction;
    /**
     * Protected so subclass constructors such as MosaicDatasetRaster can record the path they
     * opened.
     */
    protected String mPath;

    /**
     * Constructs a Raster object from a raster file.
     *
     * @param file a path to a raster file.
     *
     */
    public Raster(String file) {
        // The path is checked and the native raster opened before this(...), since Java allows no
        // statements ahead of it.
        this(openCoreRaster(file));
        // Caching the given path spares getPath a native call; rasters built from a core object
        // fill it lazily instead.
        mPath = file;
    }

    private void handleRequest(CoreRequest coreRequest) {
        onRequestRequired(coreRequest);
    }

    private static CoreRaster openCoreRaster(String file) {
        ArgumentChecks.checkNotEmpty(file, "path");
        return new CoreRaster(file);
    }

    /**
     * Constructs a Raster object from a {@link RasterFunction}.
     *
     * @param rasterFunction the raster function that generates the raster
     *
     */
    public Raster(RasterFunction rasterFunction){
        this(createCoreRaster(rasterFunction));
        // Stored so getRasterFunction returns the same instance that was passed in rather than a
        // new wrapper.
        mRasterFunction = rasterFunction;
    }

    private static CoreRaster createCoreRaster(RasterFunction rasterFunction) {
        ArgumentChecks.checkNotNull(rasterFunction, "rasterFunction");
        return new CoreRaster(rasterFunction.getInternal());
    }

    /**
     * Constructs a Raster object with a CoreRaster object.
     * @param coreRaster an instance of a class that inherits {@link CoreRaster}
     */
    public Raster(CoreRaster coreRaster){
        mCoreRaster = coreRaster;
        mLoadableInner = new LoadableDelegate(this, mCoreRaster, mCoreRequestRequiredCallbackListener);
    }

    /**
     * Internal use only.
     *
     * Passes a request required by the given raster on to that raster.
     * @param raster The Raster instance that handles the request
     * @param request The request to handle
     */
    public static void dispatchRequest(Raster raster, CoreRequest request) {
        raster.handleRequest(request);
    }

    /**
     * A null core object yields null rather than an exception.
     */
    public static Raster createFromInternal(CoreRaster coreRaster) {
        return (coreRaster != null) ? new Raster(coreRaster) : null;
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

    /**
     * Gets the internal implementation of {@link Raster}.
     *
     * @return the internal implementation
     *
     */
    public CoreRaster getInternal() {
        return mCoreRaster;
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    public String getPath() {
        // Lazily filled from the native raster; if that also returns null the native call repeats
        // on each request.
        if(mPath == null) {
            mPath = mCoreRaster.getPath();
        }
        return mPath;
    }

    /**
     * Gets the RasterFunction used to generate this instance of the Raster.
     * @return The RasterFunction which created this Raster, or {@code null} if there is none.
     */
    public RasterFunction getRasterFunction() {
        if (mRasterFunction == null) {
            mRasterFunction = RasterFunction.createFromInternal(mCoreRaster.getFunction());
        }
        return mRasterFunction;
    }

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Internal use only.
     *
     * Handles the request received from the C++ layer.
     * @param coreRequest The CoreRequest object to convert
     */
    public void onRequestRequired(CoreRequest coreRequest) {
        // Each native request is run as an HTTP fetch of its URI; the two null arguments are
        // passed on to HttpRemoteResource unchanged.
        mRequestHandler.execute(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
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
}
