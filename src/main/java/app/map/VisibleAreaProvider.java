/*
 * Supplies on demand the visible area of the view model's current MapView, or null while no view
 * is attached. The view is read on every call, so the area follows view replacement.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VisibleAreaProvider extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public VisibleAreaProvider(MapViewModel mapViewModel) {
        super(0);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MapView mapView = this.viewModel.getMapView();
        if (mapView != null) {
            return mapView.getVisibleArea();
        }
        return null;
    }
}
