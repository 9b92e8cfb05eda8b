/*
 * Load-status listener that keeps a layer's info in step when the layer's load state changes. For
 * LayerInfoItem instances it first refreshes the filter from the map view model and then updates
 * the load state; other LayerInfo types only update the load state.
 */
package app.layers;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

import app.map.MapViewModel;

public final class LayerStatusListener implements LoadStatusChangedListener {
    public final MapViewModel mapViewModel;
    public final LayerInfo viewModel;

    public LayerStatusListener(LayerInfo viewModel, MapViewModel mapViewModel) {
        this.viewModel = viewModel;
        this.mapViewModel = mapViewModel;
    }

    @Override
    public final void loadStatusChanged(LoadStatusChangedEvent event) {
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Intrinsics.checkNotNullParameter(this.mapViewModel, "$mapViewModel");
        // The filter is set before updateLoadState so the refreshed state can reflect it.
        if(this.viewModel instanceof LayerInfoItem) {
            ((LayerInfoItem)this.viewModel).setFilter(this.mapViewModel.getLayerFilter(((LayerInfoItem)this.viewModel).getLayer()));
        }

        this.viewModel.updateLoadState();
    }
}
