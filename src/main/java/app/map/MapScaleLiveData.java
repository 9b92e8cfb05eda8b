/*
 * Publishes the map view's current scale as LiveData. While it has active observers it is
 * registered on the view model's MapView and pushes each new scale. When the last observer leaves
 * it unregisters. The value is null whenever no map view or event source is available.
 */
package app.map;

import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class MapScaleLiveData extends LiveData<Double> implements MapScaleChangedListener {
    public MapScaleLiveData(MapViewModel mapViewModel) {
        super();
        this.mapViewModel = mapViewModel;
    }

    @Override
    public final void onActive() {
        MapViewModel mapViewModel = this.mapViewModel;
        MapView mapView = mapViewModel.getMapView();
        if (mapView != null) {
            // Registering only while active keeps the map view from holding this object when
            // nobody observes it.
            mapView.addMapScaleChangedListener(this);
        }
        MapView mapView2 = mapViewModel.getMapView();
        Double d = null;
        if (mapView2 != null) {
            d = mapView2.getMapScale();
        }
        // Setting the value on activation lets new observers see the current scale without waiting
        // for a change; it is null if there is no map view yet.
        setValue(d);
    }

    @Override
    public final void onInactive() {
        MapView mapView = this.mapViewModel.getMapView();
        // When there is no map view there is nothing to remove.
        if (mapView != null) {
            mapView.removeMapScaleChangedListener(this);
        }
    }

    @Override
    public final void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
        MapView source;
        Double d = null;
        // A null event, or an event without a source, publishes null rather than keeping the last
        // scale.
        if (!(mapScaleChangedEvent == null || (source = mapScaleChangedEvent.getSource()) == null)) {
            d = source.getMapScale();
        }
        setValue(d);
    }

    public final MapViewModel mapViewModel;
}
