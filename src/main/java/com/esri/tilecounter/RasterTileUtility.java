/*
 * Estimates how many raster tiles cover an envelope across several resolutions by summing a
 * rounded column-by-row grid for each resolution; the singleton holds no state.
 */
package com.esri.tilecounter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RasterTileUtility {
    public static final RasterTileUtility INSTANCE = new RasterTileUtility();

    private RasterTileUtility() {
    }

    public final long computeTileCount(Envelope envelope, List<Double> resolutions, TileInfo tileInfo) {
        Intrinsics.checkNotNullParameter(envelope, "envelope");
        Intrinsics.checkNotNullParameter(resolutions, "resolutions");
        Intrinsics.checkNotNullParameter(tileInfo, "tileInfo");
        long total = 0;
        for (double res : resolutions) {
            // Extent divided by resolution gives pixels, and pixels divided by tile size gives
            // tiles along each axis.
            double width = Math.abs(envelope.getXMax() - envelope.getXMin()) / res / tileInfo.getTileWidth();
            double height = Math.abs(envelope.getYMax() - envelope.getYMin()) / res / tileInfo.getTileHeight();
            // Adding 1.5 before rounding pads each axis: 1000 map units at resolution 2 with
            // 256-pixel tiles is 1.95 tiles, so 3.45 rounds to 3 columns.
            double xValue = width + 1.5;
            if (Double.isNaN(xValue)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            long xTiles = Math.round(xValue);
            double yValue = height + 1.5;
            if (Double.isNaN(yValue)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            long yTiles = Math.round(yValue);
            // An empty resolution list returns 0.
            total += xTiles * yTiles;
        }
        return total;
    }
}
