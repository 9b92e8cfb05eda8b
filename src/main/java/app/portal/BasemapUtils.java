/*
 * Reads load state and spatial reference from a basemap's base layers.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.LayerList;

public final class BasemapUtils {
    /**
     * Uses the first base layer's spatial reference and returns null when the layer list is null
     * or empty.
     */
    public static final SpatialReference getBaseSpatialReference(Basemap basemap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemap, "<this>");
        LayerList baseLayers = basemap.getBaseLayers();
        Layer firstLayer = baseLayers == null ? null : kotlin.collections.CollectionsKt.firstOrNull(baseLayers);
        if (firstLayer != null) {
            return firstLayer.getSpatialReference();
        }
        return null;
    }

    /**
     * True only when the basemap and every base layer report LOADED, so a loaded basemap with no
     * base layers counts as loaded. Any layer that is still loading, failed or not loaded gives
     * false.
     */
    public static final boolean areBaseLayersLoaded(Basemap basemap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemap, "<this>");
        if (basemap.getLoadStatus() != LoadStatus.LOADED) {
            return false;
        }

        for (Layer layer : basemap.getBaseLayers()) {
            if (layer.getLoadStatus() != LoadStatus.LOADED) {
                return false;
            }
        }
        return true;
    }
}
