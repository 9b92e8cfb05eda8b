/*
 * Bundles the graphics overlay, the map view and its location display for compass navigation, plus
 * a mutable navigation line. It acts as a coroutine scope by handing out the context of the
 * supplied lifecycle scope, so coroutines launched on it are cancelled together with that
 * lifecycle.
 */
package app.compass;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

public final class CompassOverlayScope implements CoroutineScope {

    public final GraphicsOverlay graphicsOverlay;
    public final MapView mapView;
    public final LocationDisplay locationDisplay;
    public final CoroutineScope scope;

    public final double initialZoomScale;
    public CompassNavigationLine navigationLine;

    public CompassOverlayScope(GraphicsOverlay graphicsOverlay, MapView mapView, LifecycleCoroutineScope scope) {
        this.graphicsOverlay = graphicsOverlay;
        this.mapView = mapView;
        this.scope = scope;

        this.locationDisplay = mapView.getLocationDisplay();

        // Read once at construction, so later changes to the location display's initial zoom scale
        // are not reflected in this field.
        this.initialZoomScale = locationDisplay.getInitialZoomScale();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
