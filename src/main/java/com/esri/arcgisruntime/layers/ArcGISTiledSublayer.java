/*
 * Wraps a native sublayer of a tiled layer. Wrappers come from a static WrapperCache whose
 * callback builds them, and copy clones the native sublayer, gets a wrapper for the clone, then
 * copies the base-class state across. Visibility requests have no effect.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.NativeArcGISSublayer;

/**
 * A sublayer of a tiled layer.
 */
public final class ArcGISTiledSublayer extends ArcGISSublayer {

    /**
     * The callback passes false, so a wrapper built by the cache does not also put itself into the
     * cache from its constructor.
     */
    private static final WrapperCache.WrapperCallback<NativeArcGISSublayer, ArcGISTiledSublayer> WRAPPER_CALLBACK =
            new WrapperCache.WrapperCallback<NativeArcGISSublayer, ArcGISTiledSublayer>() {
                @Override
                public ArcGISTiledSublayer create(NativeArcGISSublayer coreData) {
                    return new ArcGISTiledSublayer(coreData, false);
                }
            };
    private static final WrapperCache<NativeArcGISSublayer, ArcGISTiledSublayer> WRAPPER_CACHE =
            new WrapperCache<>(WRAPPER_CALLBACK);

    private final NativeArcGISSublayer mCoreArcGISTiledSublayer;

    /**
     * Within this class only the callback calls this, always with addToCache false.
     */
    private ArcGISTiledSublayer(NativeArcGISSublayer coreArcGISTiledSublayer, boolean addToCache) {
        super(coreArcGISTiledSublayer);
        mCoreArcGISTiledSublayer = coreArcGISTiledSublayer;

        // Only instances created outside the wrapper callback are added to the cache
        if (addToCache) {
            WRAPPER_CACHE.put(this, coreArcGISTiledSublayer);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // visibility changes are ignored for tiled sublayers
    }

    @Override
    public ArcGISTiledSublayer copy() {
        // make a copy of this tiled sublayer and return it
        final NativeArcGISSublayer coreArcGISTiledSublayer = (NativeArcGISSublayer)mCoreArcGISTiledSublayer.clone();
        // The clone is a separate native object, so its wrapper comes from the cache lookup rather
        // than being this instance.
        ArcGISTiledSublayer copy = ArcGISTiledSublayer.createFromInternal(coreArcGISTiledSublayer);
        super.copyTo(copy);
        return copy;
    }

    @Override
    public NativeArcGISSublayer getInternal() {
        return mCoreArcGISTiledSublayer;
    }

    public static ArcGISTiledSublayer createFromInternal(NativeArcGISSublayer coreArcGISTiledSublayer) {
        // A null argument returns null without touching the cache.
        return coreArcGISTiledSublayer != null ? WRAPPER_CACHE.get(coreArcGISTiledSublayer) : null;
    }
}
