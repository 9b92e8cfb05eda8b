package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesResult;
import com.esri.arcgisruntime.mapping.ItemResourceCache;

/**
 * An object from which you can get the vector tile cache and item resource cache generated from a vector tile export
 * operation.
 *
 * @see ExportVectorTilesParameters
 */
public final class ExportVectorTilesResult {

    /**
     * Core result backing this wrapper; both caches below are filled lazily from it.
     */
    private final CoreExportVectorTilesResult mCoreExportVectorTilesResult;
    private VectorTileCache mVectorTileCache;
    private ItemResourceCache mItemResourceCache;

    private ExportVectorTilesResult(CoreExportVectorTilesResult coreExportVectorTilesResult) {
        mCoreExportVectorTilesResult = coreExportVectorTilesResult;
    }

    /**
     * Creates an ExportVectorTilesResult from an internal CoreExportVectorTilesResult. This method is internal, no SDK
     * user should directly call it.
     * @hide
     */
    public static ExportVectorTilesResult createFromInternal(final CoreExportVectorTilesResult internal) {
        // A null core result yields null, so a job without a result returns null from getResult.
        if (internal == null) {
            return null;
        } else {
            return new ExportVectorTilesResult(internal);
        }
    }

    /**
     * Gets the item resource cache generated upon export.
     *
     * @return an item resource cache
     */
    public ItemResourceCache getItemResourceCache() {
        // Wrapped once on first access; the same instance is returned on every later call.
        if (mItemResourceCache == null) {
            mItemResourceCache = ItemResourceCache.createFromInternal(mCoreExportVectorTilesResult.getItemResourceCache());
        }
        return mItemResourceCache;
    }

    /**
     * Gets the vector tile cache generated upon export.
     *
     * @return a vector tile cache
     */
    public VectorTileCache getVectorTileCache() {
        // Same lazy, cache-once rule as getItemResourceCache.
        if (mVectorTileCache == null) {
            mVectorTileCache = VectorTileCache.createFromInternal(mCoreExportVectorTilesResult.getVectorTileCache());
        }
        return mVectorTileCache;
    }
}
