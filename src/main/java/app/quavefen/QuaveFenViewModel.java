package app.quavefen;

import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;

/**
 * Mutable holder of the map view model and current floor facility.
 */
public final class QuaveFenViewModel extends ViewModel {
    public MapViewModel mapSettings;
    public FloorFacility floorFacility;
}
