/*
 * Holds the state of the location alerts field row: whether tracking is required, whether it is
 * enabled, and its label text. The enabled flag copies the tracking state once, at construction.
 * The label follows the tracking flow as live data. Dialog requests go through dialogEvent, and
 * dialogEventLive is the same object without the type parameter.
 */
package app.quavefen;

import app.alvevex.RaldetorManager;
import app.offline.MapSettingsKt;
import app.ui.ConsumableEvent;
import app.util.LifecycleWaiter;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.offline.MapSettings;

import java.util.Collection;

import kotlinx.coroutines.flow.StateFlow;

import app.auth.AuthSettings;

public final class LocationSettingsViewModel extends FieldItem {

    public final boolean isRequired;

    public final Context context;

    public final MutableLiveData<Boolean> isEnabled;

    public final MutableLiveData<ConsumableEvent<Boolean>> dialogEvent = new MutableLiveData<>();

    public final MutableLiveData dialogEventLive = this.dialogEvent;

    public final MediatorLiveData alertsText;

    public LocationSettingsViewModel(Application application, MapSettings mapSettings, final RaldetorManager raldetorManager) {
        // Required if any raldetor is enabled, or if the map settings require tracking while
        // open and at least one raldetor exists.
        this.isRequired = LifecycleWaiter.hasTrackingRaldetor(raldetorManager.alvevex) || (mapSettings != null && MapSettingsKt.requiresTrackingWhenMapOpen(mapSettings) && !((Collection) raldetorManager.alvevex).isEmpty());
        // The application is the context, so labels resolve without holding an activity.
        this.context = application;
        StateFlow<Boolean> isTracking = raldetorManager.isTracking;
        MutableLiveData<Boolean> enabled = new MutableLiveData<>(isTracking.getValue());
        this.isEnabled = enabled;
        // asLiveData collects the flow only while the resulting live data has active observers.
        this.alertsText = AuthSettings.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(isTracking), new LocationAlertsTextMapper<>(this));
    }
}
