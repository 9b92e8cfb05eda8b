package app.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;
import app.ui.ConsumableEvent;
import com.esri.arcgisruntime.data.ArcGISFeature;

/**
 * Holds the chosen map item, which is null until something assigns it, the information of its last
 * load (handed back to the map screen's next load of the same item, so it needn't load it again), and
 * the feature last deleted from it.
 */
public final class MapItemViewModel extends ViewModel {
    public app.offline2.DataItem mapItem;
    public MapViewModel.MapInfo launchOptions;
    public final MutableLiveData<ArcGISFeature> deletedFeature = new MutableLiveData<>();

    /** Keeps the information of a finished load of the map. */
    public void onMapEvent(MapViewModel.MapInfo info) {
        this.launchOptions = info;
    }
}
