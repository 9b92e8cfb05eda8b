package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTileRequest;
import com.esri.arcgisruntime.internal.jni.RequestType;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.ArrayList;
import java.util.List;


/**
 * An abstract class representing a tiled layer that serves tiled images.
 * <p>
 * A custom tiled layer is initialized with a {@link TileInfo} that defines the tiling scheme and a full extent, and
 * implements {@link ImageTiledLayer#getTile(TileKey)} to provide the tile for a given {@link TileKey}.
 */
public abstract class ImageTiledLayer extends ImageAdjustmentLayer {
    /**
     * Describes the level of tiles that will be pre-cached.
     */
    public enum BufferSize {
        NONE,
        SMALL,
        MEDIUM,
        LARGE
    }

    /**
     * Describes the behavior of the layer regarding tiles that fail to load.
     */
    public enum NoDataTileBehavior {
        UPSAMPLE,
        BLANK,
        SHOW,
        UNKNOWN
    }

    /**
     * Custom ImageTiledLayer instances are always created in Java and register themselves, so the
     * cache should never have to build a wrapper for a native layer; reaching this callback means
     * a native layer arrived with no registered Java owner.
     */
    private static final WrapperCache.WrapperCallback<CoreImageTiledLayer, ImageTiledLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreImageTiledLayer, ImageTiledLayer>() {
        @Override
        public ImageTiledLayer create(CoreImageTiledLayer internal) {
            throw new IllegalStateException("Unexpected call to create a wrapper for a custom ImageTiledLayer.");
        }
    };

    private final static WrapperCache<CoreImageTiledLayer, ImageTiledLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

    private TileInfo mTileInfo;

    /**
     * Pending requests that are being fulfilled by this layer.
     */
    protected final List<CoreRequest> mPendingRequests = new ArrayList<>();
    private final CoreImageTiledLayer mCoreImageTiledLayer;

    /**
     * Creates an ImageTiledLayer with a defined {@link TileInfo} and full extent.
     *
     * @param tileInfo   a {@link TileInfo} object providing information on how the layer is divided into tiles
     * @param fullExtent an {@link Envelope} object providing the layer's full extent
     */
    public ImageTiledLayer(final TileInfo tileInfo, final Envelope fullExtent) {
        // Public constructors always register, so createFromInternal can later map the native
        // layer back to this subclass instance.
        this(createCoreLayer(tileInfo, fullExtent), true);
    }

    private static CoreImageTiledLayer createCoreLayer(final TileInfo tileInfo, final Envelope fullExtent) {
        // Both arguments are checked before the native layer is built, so a null fails here with a
        // clear argument name instead of inside native code.
        ArgumentChecks.checkNotNull(tileInfo, "tileInfo");
        ArgumentChecks.checkNotNull(fullExtent, "fullExtent");

        return new CoreImageTiledLayer(tileInfo.getInternal(), fullExtent.getInternal());
    }

    /**
     * Creates a layer of the type from the given core.
     *
     * @param layer the layer to use
     * @param register if true, hold this instance in the wrapper cache with the given layer
     */
    public ImageTiledLayer(CoreImageTiledLayer layer, boolean register) {
        super(layer);
        mCoreImageTiledLayer = layer;

        // When register is false, createFromInternal for this native layer goes through the
        // callback above, which throws.
        if (register) {
            WRAPPER_CACHE.put(this, layer);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreImageTiledLayer getInternal() {
        return mCoreImageTiledLayer;
    }

    /**
     * Provides the tile for the given {@link TileKey} as a byte[].
     *
     * @param tilekey the key of the tile
     * @return the tile as a byte array
     */
    private byte[] loadTile(final TileKey tilekey) {
        return getTile(tilekey);
    }

    /**
     * Takes the byte[] result of the task and completes the native request with it, or with the error the task
     * raised.
     * 
     * @param task the task producing the tile bytes
     * @param request the native CoreRequest to complete
     */
    private static void fillRequestResult(CancelableCallableTask<byte[]> task, CoreRequest request) {

        // Only one of bytes and exception is set, so the request is completed with either a result
        // or an error.
        Throwable exception = null;
        byte[] bytes = null;
        try {
            // The task has finished by the time this runs, so get() returns at once; a
            // cancellation or an error thrown by getTile surfaces here as an exception.
            bytes = task.get();
        } catch (Exception e) {
            exception = ExceptionWrapper.unwrap(e);
        }
        RequestCompletionHandler.complete(request, bytes, exception);
    }
    
    /**
     * Fetch the tile image bytes from the layer
     *
     * @param layer the layer
     * @param tilekey the tile key
     * @return the tile data for the given key
     */
    public static byte[] fetchTile(ImageTiledLayer layer, TileKey tilekey) {
        return layer.loadTile(tilekey);
    }

    /**
     * Returns a Java class from the given JNI core.
     *
     * @param coreImageTiledLayer the core object to use.
     * @return a Java wrapped object
     */
    public static ImageTiledLayer createFromInternal(CoreImageTiledLayer coreImageTiledLayer) {
        // A null native layer maps to null rather than a cache lookup.
        return coreImageTiledLayer != null ? WRAPPER_CACHE.get(coreImageTiledLayer) : null;
    }

    /**
     * Completes the given request with the result of the given task.
     *
     * @param tile    the task whose result will be used
     * @param request the request to complete
     */
    public static void completeTileRequest(CancelableCallableTask<byte[]> tile, CoreRequest request) {
        fillRequestResult(tile, request);
    }

    /**
     * Returns the buffer size.
     * <p>
     * Currently not implemented
     *
     * @return the buffer size
     */
    public BufferSize getBufferSize() {
        // Always throws; buffer size cannot be read or changed on this layer.
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Returns the current behavior of the layer when a tile fails to load.
     *
     * @return a layer specific enum for tiles that fail to load
     */
    public NoDataTileBehavior getNoDataTileBehavior() {
        return CoreConverter.convertEnum(mCoreImageTiledLayer.getNoDataTileBehavior(), com.esri.arcgisruntime.layers.ImageTiledLayer.NoDataTileBehavior.class);
    }

    /**
     * Given a {@link TileKey}, provides the tile as a byte[].
     * The customLayer sub-class needs to implement this method.
     *
     * @param tileKey the key of the tile to provide
     * @return the tile as a byte array
     */
    public abstract byte[] getTile(TileKey tileKey);

    /**
     * Returns the TileInfo object of the layer that provides the tiling structure.
     *
     * @return the tiling structure used by the layer
     */
    public TileInfo getTileInfo() {
        // The wrapper is made once and cached; later changes to the native tile info are not
        // re-read.
        if (mTileInfo == null) {
            mTileInfo = TileInfo.createFromInternal(mCoreImageTiledLayer.getTileInfo());
        }
        return mTileInfo;
    }

    @Override
    public void onRequestRequired(CoreRequest request) {
        // Only tile requests are served by the subclass's getTile; any other request type is
        // fetched over HTTP from the request's URI.
        if (request.getObjectType() != RequestType.TILEREQUEST) {
            mRequestHandler.processRequest(request, new HttpRemoteResource(request.getURI(), null, null));
        } else {
            final CancelableCallableTask<byte[]> task;
            try {
                final CoreTileRequest tileRequest = (CoreTileRequest) request;
                final TileKey tileKey = TileKey.createFromInternal(tileRequest.getTileKey());

                // start tile fetch
                task = new CancelableCallableTask<>(() -> loadTile(tileKey));
                // When the task finishes, the done listener runs and is the path that completes
                // the native request.
                task.addDoneListener(() -> fillRequestResult(task, request));
                BackgroundExecutor.getInstance().execute(task);
            } catch (Exception e) {
                request.handleResponse(null, "", -1, e);
                return;
            }

            // register the request as pending
            RequestCompletionHandler.trackRequest(request, task, mPendingRequests);
        }
    }

    /**
     * Sets the buffer size.
     * <p>
     * Currently not implemented
     *
     * @param bufferSize the buffer size
     */
    public void setBufferSize(BufferSize bufferSize) {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Sets the current behavior of the layer when a tile fails to load.
     *
     * @param behavior the enumerated value that is the new behavior
     */
    public void setNoDataTileBehavior(NoDataTileBehavior behavior) {
        // Null is rejected before the value is converted to the native enum.
        ArgumentChecks.checkNotNull(behavior, "noDataTileBehavior");
        mCoreImageTiledLayer.setNoDataTileBehavior(CoreConverter.convertEnum(behavior, com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior.class));
    }
}
