package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@code CoreImageTiledLayer} represents a tiled image layer created from tile info and a full extent.
 */
public class CoreImageTiledLayer extends CoreImageAdjustmentLayer {
    /**
     * This flag is separate from the base class's own disposal state. It guards only the release
     * of this layer's callbacks.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * This holds the native callback structure's address, and 0 means no callback is registered.
     */
    private long mCancelTileRequestCallbackHandle;

    /**
     * The listener is held weakly, so registering it here does not keep it alive.
     */
    private WeakReference<TileRequestListener> mCancelTileRequestCallbackListener;

    private long mTileRequestCallbackHandle;

    private WeakReference<TileRequestListener> mTileRequestCallbackListener;

    /**
     * This constructor creates no native object. fromHandle fills the handle in afterwards.
     */
    public CoreImageTiledLayer() {

    }

    public CoreImageTiledLayer(CoreTileInfo level, CoreEnvelope extent) {
        handle = CoreImageTiledLayer.nativeCreateWithInfoFullExtent(level != null ? level.getHandle() : 0,
                extent != null ? extent.getHandle() : 0);
    }

    private void destroyCancelTileRequestCallback() {
        if (mCancelTileRequestCallbackHandle != 0) {
            // The layer's handle is passed with the callback, so this must run while the layer's
            // handle is still valid.
            nativeDestroyImageTiledLayerCancelTileRequestCallback(handle, mCancelTileRequestCallbackHandle);

            // Ensure that the C callback structure is deleted only once.
            mCancelTileRequestCallbackHandle = 0;
            mCancelTileRequestCallbackListener = null;
        }
    }

    private void destroyTileRequestCallback() {
        if (mTileRequestCallbackHandle != 0) {
            nativeDestroyImageTiledLayerTileRequestCallback(handle, mTileRequestCallbackHandle);

            // Ensure that the C callback structure is deleted only once.
            mTileRequestCallbackHandle = 0;
            mTileRequestCallbackListener = null;
        }
    }

    /**
     * This adopts nativeHandle and returns null for 0. The old handle is destroyed through
     * CoreLayer before it is replaced.
     */
    public static CoreImageTiledLayer fromHandle(long nativeHandle) {
        CoreImageTiledLayer instance = null;
        if (nativeHandle != 0) {
            instance = new CoreImageTiledLayer();
            if (instance.handle != 0) {
                CoreLayer.nativeDestroy(instance.handle);
            }

            instance.handle = nativeHandle;
        }

        return instance;
    }

    private void releaseCallbacks() {
        destroyCancelTileRequestCallback();
        destroyTileRequestCallback();
    }

    private static native long nativeCreateWithInfoFullExtent(long level, long extent);

    private static native void nativeDestroyImageTiledLayerCancelTileRequestCallback(long handle, long callbackPtr);

    private static native void nativeDestroyImageTiledLayerTileRequestCallback(long handle, long callbackPtr);

    private static native int nativeGetNoDataTileBehavior(long handle);

    private static native long nativeGetTileInfo(long handle);

    private static native void nativeSetAttribution(long handle, String attribution);

    private static native void nativeSetNoDataTileBehavior(long handle, int noDataTileBehavior);

    /**
     * Only the callbacks are released here. The layer's native object is left to the superclass's
     * destroy and finalize.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            releaseCallbacks();
        }
    }

    /**
     * Returns the tile behavior to use when the tiled layer's service fails to return a tile.
     *
     * @return {@link CoreNoDataTileBehavior} the tile behavior to be used in case of a tile request failure.
     */
    public CoreNoDataTileBehavior getNoDataTileBehavior() {
        return CoreNoDataTileBehavior.fromValue(nativeGetNoDataTileBehavior(this.getHandle()));
    }

    /**
     * Gets the {@link CoreTileInfo}.
     *
     * @return {@link CoreTileInfo} the tile info associated with the tiled image.
     */
    public CoreTileInfo getTileInfo() {
        return CoreTileInfo.fromHandle(nativeGetTileInfo(this.getHandle()));
    }

    /**
     * Sets the tile behavior to use when the tiled layer's service fails to return a tile.
     *
     * @param noDataTileBehavior the tile behavior to use when the tiled layer's service fails to
     *                           return a tile.
     */
    public void setNoDataTileBehavior(CoreNoDataTileBehavior noDataTileBehavior) {
        // A null noDataTileBehavior throws a NullPointerException at getValue().
        nativeSetNoDataTileBehavior(this.getHandle(), noDataTileBehavior.getValue());
    }

    public void setAttribution(String attribution) {
        nativeSetAttribution(getHandle(), attribution);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreImageTiledLayer.\n"
                    + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Callbacks are released before super.destroy() so that the layer's handle is still live when
     * the callback destroy calls use it. The finally block ensures the layer is destroyed even if
     * releasing the callbacks throws.
     */
    @Override
    public void destroy() {
        try {
            dispose();
        } finally {
            super.destroy();
        }
    }
}
