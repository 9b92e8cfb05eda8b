/*
 * Keeps a compass button's rotation listener attached to the map view currently held by this
 * observable property. On each change it detaches the listener from the previous map view and
 * attaches it to the new one, so the button follows only the current map view.
 */
package app.compass;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.mapping.tools.compass.MapViewCompassButton;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class CompassMapViewObserver extends ObservableProperty {

    public final MapViewCompassButton compassButton;

    public CompassMapViewObserver(MapViewCompassButton button) {
      // The observed value starts as null, so the first assignment only adds the listener and
      // removes nothing.
      super(null);
      compassButton = button;
    }

    // Moves the rotation listener from the old map view to the new one.
    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
      MapView newMapView = (MapView) newValue;
      MapView oldMapView = (MapView) oldValue;
      if (oldMapView != null) {
        oldMapView.removeMapRotationChangedListener(compassButton.layoutListener);
      }

      if (newMapView != null) {
        newMapView.addMapRotationChangedListener(compassButton.layoutListener);
      }
    }
}
