/*
 * Keeps the map view's content description in step with drawing. Each draw-status change sets it
 * to the complete text when the status is COMPLETED.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class DrawStatusListener implements DrawStatusChangedListener {
    public final MapView mapView;
    public final MapViewModel viewModel;

    public DrawStatusListener(MapView mapView, MapViewModel mapViewModel) {
        this.mapView = mapView;
        this.viewModel = mapViewModel;
    }

    @Override // com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener
    public final void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent) {
        MapView mapView = this.mapView;
        Intrinsics.checkNotNullParameter(mapView, "$mapView");
        MapViewModel mapViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
        // Any status other than COMPLETED yields the drawing text. MapViewDelegate sets the
        // loading text before registering this listener, so that text stays until the first event
        // arrives.
        mapView.setContentDescription(mapViewModel.getApplication().getString(drawStatusChangedEvent.getDrawStatus() == DrawStatus.COMPLETED ? R.string.map_status_drawing_complete : R.string.map_status_drawing));
    }
}
