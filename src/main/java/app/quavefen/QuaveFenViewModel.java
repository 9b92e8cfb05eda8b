package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;

/**
 * Mutable holder of the map view model and current floor facility.
 */
public final class QuaveFenViewModel extends ViewModel {
    public MapViewModel mapSettings;
    public FloorFacility floorFacility;

    /** A row value recomputed from this view model's sources (fed by ValueForwarder). */
    public static final class ValueLiveData extends MediatorLiveData<String> {
    }
}
