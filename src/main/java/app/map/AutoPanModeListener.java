/*
 * Forwards each auto-pan mode change from an ArcGIS LocationDisplay to the MapFragment given at
 * construction, which handles the event itself.
 */
package app.map;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.mapping.MapFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPanModeListener implements LocationDisplay.AutoPanModeChangedListener {
    public AutoPanModeListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onAutoPanModeChanged(LocationDisplay.AutoPanModeChangedEvent autoPanModeChangedEvent) {
        MapFragment mapFragment = this.mapFragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        // A null event makes the Kotlin check throw before the fragment is called.
        Intrinsics.checkNotNullExpressionValue(autoPanModeChangedEvent, "it");
        mapFragment.onAutoPanModeChanged(autoPanModeChangedEvent);
    }

    public final MapFragment mapFragment;
}
