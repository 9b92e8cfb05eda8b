/*
 * Draw-status listener that waits for the map view to finish drawing. It then detaches the
 * listener held in the view model's mapSettings, clears that field and calls bottomSheetState.a().
 */
package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class TemplateItem implements DrawStatusChangedListener {

    public final MainViewModel viewModel;
    public final MapView mapView;

    public TemplateItem(MainViewModel mainViewModel, MapView mapView) {
        this.viewModel = mainViewModel;
        this.mapView = mapView;
    }

    @Override
    public final void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent) {
        MainViewModel this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MapView $mapView = this.mapView;
        Intrinsics.checkNotNullParameter($mapView, "$mapView");
        // Any status other than COMPLETED returns without changing anything.
        if (drawStatusChangedEvent.getDrawStatus() == DrawStatus.COMPLETED) {
            DrawStatusChangedListener drawStatusChangedListener = this$0.mapSettings;
            // If mapSettings is already null, nothing is removed from the map view, but the field
            // is still cleared and a() still runs.
            if (drawStatusChangedListener != null)
                $mapView.removeDrawStatusChangedListener(drawStatusChangedListener);
            // Once the field is cleared, a later COMPLETED event finds no listener to remove.
            this$0.mapSettings = null;
            this$0.bottomSheetState.a();
        }
    }
}
