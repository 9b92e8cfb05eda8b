/*
 * On each load-status event, rescans all of the owner's floor-aware feature layers and calls
 * reloadManager only if none is still in any state other than LOADED. Because each event checks
 * the whole list, events can arrive in any order and the reload still waits for the last layer.
 */
package app.melriria;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

public final class FloorLayerLoadListener implements LoadStatusChangedListener {
    public final MelriRiaViewModel owner;

    public FloorLayerLoadListener(MelriRiaViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void loadStatusChanged(LoadStatusChangedEvent event) {
        Iterable<FeatureLayer> layers = (Iterable) owner.getFeatureLayersWithFloors();
        // Starts true, so an empty layer list counts as all loaded and still triggers a reload.
        boolean allLayersLoaded = true;
        for (FeatureLayer layer : layers) {
            if (layer.getLoadStatus() != LoadStatus.LOADED) {
                allLayersLoaded = false;
                break;
            }
        }
        // Reload only once every floor-aware layer has finished loading.
        if (allLayersLoaded) {
            owner.reloadManager();
        }
    }
}
