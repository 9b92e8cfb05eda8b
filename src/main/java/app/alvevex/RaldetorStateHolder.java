package app.alvevex;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

import tracking2.ActiveStateProvider;

/**
 * Observable raldetor state. The manager reads observeStopTime and writes it back through
 * setStopTime after it restarts monitors.
 */
public interface RaldetorStateHolder extends ActiveStateProvider {
    StateFlow<Boolean> observeActive();
    StateFlow<Boolean> observeAlerts();
    StateFlow<Boolean> observeMonitoring();
    StateFlow<Calendar> observeStopTime();
    StateFlow<Boolean> observeTracking();
    void setAlertsEnabled(boolean enabled);
    void setStopTime(Calendar calendar);
    void stopTracking();
}
