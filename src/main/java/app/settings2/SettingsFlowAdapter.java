package app.settings2;

import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.Calendar;

import kotlinx.coroutines.flow.t0;

import app.alvevex.SettingsFlow;

import app.settings3.SettingsRepository;

/**
 * Exposes the repository's state flows under the names the raldetor settings interface expects;
 * every flow is the repository's own object, so reads and writes go through the repository.
 */
public final class SettingsFlowAdapter implements SettingsFlow {
    public final t0<LocationDataSource> dataSourceFlow;
    public final t0<Calendar> dateFlow;
    public final t0<Boolean> enabledFlow;
    public final t0<Boolean> useGooglePlayServicesFlow;
    public final t0<Boolean> shareLklOnlyFlow;
    public final SettingsRepository settings;
    public final t0<Boolean> batteryOptimizationEnabledFlow;
    public final t0<Boolean> raldetorTrackingEnabledFlow;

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
    public final t0<Calendar> getDateFlow() {
        return this.dateFlow;
    }

    @Override
    public final t0<Boolean> getEnabledFlow() {
        return this.enabledFlow;
    }

    @Override
    public final t0<Boolean> getUseGooglePlayServicesFlow() {
        return this.useGooglePlayServicesFlow;
    }

    @Override
    public final t0<Boolean> getShareLklOnlyFlow() {
        return this.shareLklOnlyFlow;
    }

    @Override
    public final t0<Boolean> getBatteryOptimizationEnabledFlow() {
        return this.batteryOptimizationEnabledFlow;
    }

    @Override
    public final t0<Boolean> getRaldetorTrackingEnabledFlow() {
        return this.raldetorTrackingEnabledFlow;
    }

    @Override
    public final void setDate(Calendar calendar) {
        this.settings.setRaldetorTrackingEndTime(calendar);
    }

    /**
     * Turning tracking on or off also clears the general tracking end time, so a stale end time is
     * never kept across a toggle.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.settings.setTrackingEnabled(enabled);
        this.settings.setTrackingEndTime(null);
    }

    /**
     * Only switches off raldetor tracking; the general tracking flag set by setEnabled is left
     * unchanged.
     */
    @Override
    public final void disableTracking() {
        this.settings.setRaldetorTrackingEnabled(false);
    }
}
