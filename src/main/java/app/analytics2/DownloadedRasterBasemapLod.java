/*
 * Analytics event for a downloaded raster basemap level of detail, reported as a scale ratio under
 * a fixed category. Equality and hashing follow the wrapped level of detail.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import app.levelofdetail.LevelOfDetail;

import app.analytics4.ActionTrackable;

public final class DownloadedRasterBasemapLod implements ActionTrackable {
    public final LevelOfDetail levelOfDetail;
    public final String category;
    public final String action;
    
    /**
     * levelOfDetail must not be null, because the constructor reads its scale and hashCode calls
     * it directly.
     */
    public DownloadedRasterBasemapLod(LevelOfDetail levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
        this.category = "Downloaded Raster Basemap LOD";
        // The scale is cast to int, which truncates it, so a scale of 72223.819 gives the action
        // "1:72223".
        this.action = "1:" + ((int) levelOfDetail.scale);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadedRasterBasemapLod)) {
            return false;
        }
        DownloadedRasterBasemapLod other = (DownloadedRasterBasemapLod) o;
        if (!Intrinsics.areEqual(levelOfDetail, other.levelOfDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getAction() {
        return action;
    }

    @Override
    public final String getCategory() {
        return category;
    }

    @Override
    public final int hashCode() {
        return levelOfDetail.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadedRasterBasemapLOD(levelOfDetail=" + levelOfDetail + ")";
    }
}
