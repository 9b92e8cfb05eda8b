package app.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;
import app.offline2.DataItem;
import com.esri.arcgisruntime.data.ArcGISFeature;

/**
 * Holds the chosen map item, which is null until something assigns it, the information of its last
 * load (handed back to the map screen's next load of the same item, so it needn't load it again), and
 * the feature last deleted from it.
 */
public final class MapItemViewModel extends ViewModel {
    public DataItem mapItem;
    public final MutableLiveData<ArcGISFeature> deletedFeature = new MutableLiveData<>();
    private MapViewModel.MapInfo loadedInfo;
    private String loadedItemId;

    /** Keeps the information of a finished load of the chosen map. */
    public void onMapEvent(MapViewModel.MapInfo info) {
        this.loadedInfo = info;
        this.loadedItemId = mapItem != null ? mapItem.itemId : null;
    }

    /** The information of the last load, when it was a load of the map chosen now; else null. */
    public MapViewModel.MapInfo getLaunchOptions() {
        if (mapItem == null || loadedItemId == null || !loadedItemId.equals(mapItem.itemId)) {
            return null;
        }
        return loadedInfo;
    }
}
