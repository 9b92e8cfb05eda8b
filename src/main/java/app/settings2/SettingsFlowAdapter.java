package app.settings2;

import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

import app.alvevex.RaldetorStateHolder;

import app.settings3.SettingsRepository;

/**
 * Exposes the repository's state flows under the names the raldetor settings interface expects;
 * every flow is the repository's own object, so reads and writes go through the repository.
 */
public final class SettingsFlowAdapter implements RaldetorStateHolder {
    public final StateFlow<LocationDataSource> dataSourceFlow;
    public final StateFlow<Calendar> dateFlow;
    public final StateFlow<Boolean> enabledFlow;
    public final StateFlow<Boolean> useGooglePlayServicesFlow;
    public final StateFlow<Boolean> shareLklOnlyFlow;
    public final SettingsRepository settings;
    public final StateFlow<Boolean> batteryOptimizationEnabledFlow;
    public final StateFlow<Boolean> raldetorTrackingEnabledFlow;

    public SettingsFlowAdapter(SettingsRepository settings) {
        this.settings = settings;
        this.enabledFlow = settings.trackingEnabledState;
        this.batteryOptimizationEnabledFlow = settings.trackingBatteryOptimizationEnabledState;
        this.raldetorTrackingEnabledFlow = settings.raldetorTrackingEnabledState;
        this.shareLklOnlyFlow = settings.trackingShareLKLOnlyState;
        this.useGooglePlayServicesFlow = settings.trackingUseGooglePlayServicesState;
        // The date flow is the raldetor tracking end time, not the general tracking end time.
        this.dateFlow = settings.raldetorTrackingEndTimeState;
        this.dataSourceFlow = settings.liveLocationState;
    }

    @Override
    public final StateFlow<Calendar> observeStopTime() {
        return this.dateFlow;
    }

    @Override
    public final StateFlow<Boolean> observeAlerts() {
        return this.enabledFlow;
    }

    @Override
    public final StateFlow<Boolean> observeActive() {
        return this.useGooglePlayServicesFlow;
    }

    @Override
    public final StateFlow<Boolean> observeMonitoring() {
        return this.shareLklOnlyFlow;
    }

    @Override
    public final StateFlow<Boolean> getActiveState() {
        return this.batteryOptimizationEnabledFlow;
    }

    @Override
    public final StateFlow<Boolean> observeTracking() {
        return this.raldetorTrackingEnabledFlow;
    }

    @Override
    public final void setStopTime(Calendar calendar) {
        this.settings.setRaldetorTrackingEndTime(calendar);
    }

    /**
     * Turning tracking on or off also clears the general tracking end time, so a stale end time is
     * never kept across a toggle.
     */
    @Override
    public final void setAlertsEnabled(boolean enabled) {
        this.settings.setTrackingEnabled(enabled);
        this.settings.setTrackingEndTime(null);
    }

    /**
     * Only switches off raldetor tracking; the general tracking flag set by setEnabled is left
     * unchanged.
     */
    @Override
    public final void stopTracking() {
        this.settings.setRaldetorTrackingEnabled(false);
    }
}
