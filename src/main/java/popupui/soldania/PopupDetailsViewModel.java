/*
 * Plain holder view model: its public fields are assigned and read by other code, it adds no
 * methods, and every field stays null until something sets it.
 */
package popupui.soldania;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.mapping.popup.Popup;

import app.popup.PopupHistory;

import app.location2.PositionFix;

import app.map.MapViewModel;

import app.soldania.FeatureQuery;

public final class PopupDetailsViewModel extends ViewModel {
    public MapViewModel mapController;
    public LiveData<PositionFix> resultsLiveData;
    public SoldaNiaResultsViewModel.PopupListener repository;
    public FeatureQuery operation;
    public Popup popup;
    public PopupHistory layerSelector;
    public LiveData<UnitSystem> unitsLiveData;
}
