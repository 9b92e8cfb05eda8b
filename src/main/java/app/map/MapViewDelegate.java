/*
 * Observable property for the view model's MapView that wires each newly assigned view and unwires
 * the previous one. A new view gets the background grid, a fresh MapScaleLiveData, the touch
 * listener, the loading description, and the draw-status, navigation and layer-view-state
 * listeners. The old view loses the navigation and layer listeners. Assigning null only detaches
 * the old view.
 */
package app.map;

import android.app.Application;


import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class MapViewDelegate extends ObservableProperty {
    public final MapViewModel viewModel;

    public MapViewDelegate(MapViewModel mapViewModel) {
        super(null);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(property, "property");
        final MapView mapView2 = (MapView) obj2;
        MapView mapView3 = (MapView) obj;
        MapViewModel mapViewModel = this.viewModel;
        if (mapView2 != null) {
            Application application = mapViewModel.getApplication();
            // Grid colours come from resources. 1.0f and 100.0f are passed as the grid line width
            // and the grid size.
            mapView2.setBackgroundGrid(new BackgroundGrid(androidx.core.content.ContextCompat.getColor(application, R.color.map_background_grid), androidx.core.content.ContextCompat.getColor(mapViewModel.getApplication(), R.color.map_background_grid_line), 1.0f, 100.0f));
            // mapScale is rebuilt every time a non-null view is set.
            mapViewModel.mapScale = new MapScaleLiveData(mapViewModel);
            MapView.OnTouchListener onTouchListener = mapViewModel.getTouchListener();
            if (onTouchListener != null) {
                mapView2.setOnTouchListener(onTouchListener);
            }
            // Overlays are added only when there was no previous view. When one view replaces
            // another, none are added here.
            if (mapView3 == null) {
                mapView2.getGraphicsOverlays().addAll(mapViewModel.getGraphicsOverlays());
            }
            Application application2 = mapViewModel.getApplication();
            mapView2.setContentDescription(application2.getString(R.string.map_status_loading));
            // Each view gets its own DrawStatusListener bound to that view, so its descriptions
            // reach the right view.
            mapView2.addDrawStatusChangedListener(new DrawStatusListener(mapView2, mapViewModel));
            mapView2.addNavigationChangedListener(mapViewModel.navigationListener);
            mapView2.addLayerViewStateChangedListener(mapViewModel.getLayerViewStateChangedListener());
        }
        // Detaching runs after attaching. Assigning the same view again therefore removes the
        // navigation and layer listeners that were just added.
        if (mapView3 != null) {
            mapView3.removeNavigationChangedListener(mapViewModel.navigationListener);
            mapView3.removeLayerViewStateChangedListener(mapViewModel.getLayerViewStateChangedListener());
        }
    }
}
