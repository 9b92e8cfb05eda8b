/*
 * Counts vector tiles over an extent by handing the extent, buffer, tile info and a tile map's
 * native handle to native code, which returns the count.
 */
package com.esri.tilecounter;

import kotlin.jvm.internal.Intrinsics;

public final class VectorTileUtility {
    public static final VectorTileUtility INSTANCE = new VectorTileUtility();

    private VectorTileUtility() {
    }

    private final native long nativeComputeTileCount(Envelope extent, int buffer, VectorTileInfo tileInfo, long tileMapHandle);

    public final long computeTileCount(Envelope extent, int buffer, VectorTileInfo tileInfo, VectorTileMap tileMap) {
        Intrinsics.checkNotNullParameter(extent, "extent");
        Intrinsics.checkNotNullParameter(tileInfo, "tileInfo");
        Intrinsics.checkNotNullParameter(tileMap, "tileMap");
        tileInfo.getResolution();
        // The map must not have been disposed yet, since only its raw handle crosses into native
        // code.
        return nativeComputeTileCount(extent, buffer, tileInfo, tileMap.getNativeHandle());
    }
}
