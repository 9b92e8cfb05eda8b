/*
 * Image tiled layer whose tile requests pass through a Java listener. setGenerateRequestListener
 * registers a weakly held TileRequestListener with native, onGenerateRequest hands that listener
 * each tile key, and setRequest sends a URL and credential properties for a key back to native. On
 * destroy or finalization, dispose unregisters the callback exactly once, and destroy then always
 * continues to the superclass destroy.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceImageTiledLayer extends CoreImageTiledLayer
{
    /**
     * Native registration handle for the generate-request callback, nonzero while registered,
     * along with a weak reference to the listener so the layer does not keep the listener
     * reachable.
     */
    private long mGenerateRequestCallbackHandle;
    private WeakReference<TileRequestListener> mGenerateRequestCallbackListener;

    public CoreServiceImageTiledLayer()
    {
    }

    /**
     * Constructor for communicating with the native layer.
     */
    public CoreServiceImageTiledLayer(CoreTileInfo tileInfo, CoreEnvelope fullExtent)
    {
        // Builds the native layer from tile info and a full extent; either argument may be null
        // and is then sent as 0.
        this.handle = nativeCreateWithInfoFullExtent(tileInfo != null ? tileInfo.getHandle() : 0, fullExtent != null ? fullExtent.getHandle() : 0);
    }

    private static native long nativeCreateWithInfoFullExtent(long tileInfo, long fullExtent);

    public void setRequest(CoreTileKey key, String url, CoreDictionary credProperties)
    {
        // A null key or a null credential dictionary is sent as handle 0; the URL string goes to
        // native unchanged.
        this.nativeSetRequest(this.getHandle(), key != null ? key.getHandle() : 0, url, credProperties != null ? credProperties.getHandle() : 0);
    }

    private static native void nativeSetRequest(long handle, long key, String url, long credProperties);

    public void setGenerateRequestListener(TileRequestListener vTileRequestListener)
    {
        // Removes any earlier registration first, so only one listener is active; passing null
        // simply unregisters.
        this.destroyGenerateRequestCallback();
        if (vTileRequestListener != null)
        {
            this.mGenerateRequestCallbackListener = new WeakReference<>(vTileRequestListener);
            this.mGenerateRequestCallbackHandle = nativeSetGenerateRequestCallback(this.handle, this);
        }
    }

    private static native long nativeSetGenerateRequestCallback(long handle, Object listener);

    private void destroyGenerateRequestCallback()
    {
        if (this.mGenerateRequestCallbackHandle != 0)
        {
            nativeDestroyServiceImageTiledLayerGenerateRequestCallback(this.handle, this.mGenerateRequestCallbackHandle);
            this.mGenerateRequestCallbackHandle = 0;
            this.mGenerateRequestCallbackListener = null;
        }
    }

    private static native void nativeDestroyServiceImageTiledLayerGenerateRequestCallback(long handle, long callbackHandle);

    /**
     * Wraps the native tile key and hands it to the listener if one is still reachable. Otherwise
     * it releases the key here so the native key is not left without an owner.
     */
    public void onGenerateRequest(long key)
    {
        CoreTileKey tileKey = CoreTileKey.fromHandle(key);
        TileRequestListener listener = null;

        Reference<TileRequestListener> listenerReference = this.mGenerateRequestCallbackListener;
        if (listenerReference != null)
        {
            listener = listenerReference.get();
        }

        if (listener != null)
        {
            listener.onTileKey(tileKey);
        }
        else if (tileKey != null)
        {
            // nobody is consuming the tile key - just dispose of it now
            tileKey.release();
        }
    }

    /**
     * Adopts an existing native handle; 0 yields null. Any native object created by the no-arg
     * constructor is destroyed before the handle is replaced.
     */
    public static CoreServiceImageTiledLayer fromHandle(long handle)
    {
        CoreServiceImageTiledLayer coreServiceImageTiledLayer = null;
        if (handle != 0) {
            coreServiceImageTiledLayer = new CoreServiceImageTiledLayer();
            if (coreServiceImageTiledLayer.handle != 0)
               CoreLayer.nativeDestroy(coreServiceImageTiledLayer.handle);
            coreServiceImageTiledLayer.handle = handle;
        }
        return coreServiceImageTiledLayer;
    }

    private void releaseCallbacks()
    {
        this.destroyGenerateRequestCallback();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Only the callback is released here, and the compareAndSet guard makes this happen once even
     * when both destroy and finalize run.
     */
    private void dispose()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            this.releaseCallbacks();
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable
    {
        try
        {
            this.dispose();
        }
        catch (Exception exp)
        {
            System.err.println("Error - exception thrown in finalizer of CoreServiceImageTiledLayer.\n" + exp.getMessage());
            exp.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * The callback is released before the superclass destroy runs. The finally block ensures the
     * superclass destroy still runs if releasing the callback throws.
     */
    @Override
    public void destroy()
    {
        try
        {
            this.dispose();
        }
        finally
        {
            super.destroy();
        }
    }
}
