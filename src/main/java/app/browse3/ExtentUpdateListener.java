/*
 * Reacts to map viewpoint changes by taking the extent of the visible area. While the tile count
 * estimator exists but is not yet initialized, the extent is stored as the view model's
 * pendingExtent; otherwise it goes straight to updateMaximumDownloadableArea.
 */
package app.browse3;

import app.tilecount.TileCountEstimator;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

public final class ExtentUpdateListener implements ViewpointChangedListener {
    public final DownloadMapAreaViewModel viewModel;

    public ExtentUpdateListener(DownloadMapAreaViewModel downloadMapAreaViewModel) {
        this.viewModel = downloadMapAreaViewModel;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
        DownloadMapAreaViewModel downloadMapAreaViewModel = this.viewModel;
        MapView mapView = downloadMapAreaViewModel.getMapView();
        Geometry visibleArea;
        Envelope envelope;
        // A missing map view or visible area leaves the envelope null, and the event is then
        // ignored.
        if (mapView != null && (visibleArea = mapView.getVisibleArea()) != null) {
            envelope = visibleArea.getExtent();
        } else {
            envelope = null;
        }
        if (envelope != null) {
            TileCountEstimator vectorTileCache = downloadMapAreaViewModel.vectorTileCache;
            // A null estimator counts as ready, so the extent is applied at once. Only a present
            // but uninitialized estimator defers it, and each later event overwrites the stored
            // pending extent.
            if (vectorTileCache != null && !vectorTileCache.initialized) {
                downloadMapAreaViewModel.pendingExtent = envelope;
            } else {
                downloadMapAreaViewModel.updateMaximumDownloadableArea(envelope);
            }
        }
    }
}
