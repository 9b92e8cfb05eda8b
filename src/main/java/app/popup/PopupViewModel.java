/*
 * An AndroidViewModel that only holds popup-screen state, in public mutable fields that stay null
 * until a caller assigns them. It has no logic of its own, so whoever sets the history, location
 * and LiveData fields keeps them consistent.
 */
package app.popup;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.location2.PositionFix;
import app.map.MapNavigationMode;
import app.map.MapViewModel;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Point;

public final class PopupViewModel extends AndroidViewModel {
    public MapViewModel mapViewModel;
    public PopupHistory popupHistory;
    public Point location;
    public MapNavigationMode navigationMode;
    public LiveData<PositionFix> locationFix;
    public LiveData<UnitSystem> unitSystem;
    public PopupContainerViewModel.PopupCallbacks popupCallbacks;

    public PopupViewModel(Application application) {
        super(application);
    }
}
