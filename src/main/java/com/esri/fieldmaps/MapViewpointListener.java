/*
 * Reacts to viewpoint changes on a map view. When auto-pan is off and the view is attached and
 * fully drawn, it refreshes the bottom sheet state right away. Otherwise, if mapSettings is still
 * null, it registers one MapDrawStatusListener on the view and stores it there.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

import kotlin.jvm.internal.Intrinsics;

public final class MapViewpointListener implements ViewpointChangedListener {
    public final MapView mapView;
    public final MainViewModel viewModel;

    public MapViewpointListener(MainViewModel mainViewModel, MapView mapView) {
        this.viewModel = mainViewModel;
        this.mapView = mapView;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        MapView mapView = this.mapView;
        Intrinsics.checkNotNullParameter(mapView, "$mapView");
        // All three conditions must hold. For example, auto-pan being on, or a draw status other
        // than COMPLETED, sends the event to the listener branch instead.
        if (!this.viewModel.autoPanEnabled && mapView.isAttachedToWindow() && mapView.getDrawStatus() == DrawStatus.COMPLETED) {
            this.viewModel.bottomSheetState.refresh();
        } else if (this.viewModel.mapSettings == null) {
            // wait for the map to finish drawing before reacting to the new viewpoint
            MapDrawStatusListener drawStatusListener = new MapDrawStatusListener(this.viewModel, mapView);
            mapView.addDrawStatusChangedListener(drawStatusListener);
            // Storing the listener makes mapSettings non-null, so later events do not register a
            // second one.
            this.viewModel.mapSettings = drawStatusListener;
        }
    }
}
