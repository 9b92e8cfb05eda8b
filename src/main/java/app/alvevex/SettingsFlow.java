package app.alvevex;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

import tracking2.ActiveStateProvider;

/**
 * The tracking settings the raldetor manager reads and writes; the active state is whether battery
 * optimization is on, as the motion tracker reads it.
 */
public interface SettingsFlow extends ActiveStateProvider {
    StateFlow<Calendar> getDateFlow();

    StateFlow<Boolean> getEnabledFlow();

    StateFlow<Boolean> getUseGooglePlayServicesFlow();

    StateFlow<Boolean> getShareLklOnlyFlow();

    StateFlow<Boolean> getRaldetorTrackingEnabledFlow();

    void setDate(Calendar calendar);

    void setEnabled(boolean enabled);

    void disableTracking();
}
