package app.quavefen;

import androidx.lifecycle.y0_2;

import app.map.MapViewModel;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;

/**
 * Mutable holder of the map view model and current floor facility.
 */
public final class QuaveFenViewModel extends y0_2 {
    public MapViewModel mapSettings;
    public FloorFacility floorFacility;
}
