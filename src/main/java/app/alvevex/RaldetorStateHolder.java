package app.alvevex;

import java.util.Calendar;

import kotlinx.coroutines.flow.t0;

import tracking2.ActiveStateProvider;

/**
 * Observable raldetor state. The manager reads observeStopTime and writes it back through
 * setStopTime after it restarts monitors.
 */
public interface RaldetorStateHolder extends ActiveStateProvider {
    t0<Boolean> observeActive();
    t0<Boolean> observeAlerts();
    t0<Boolean> observeMonitoring();
    t0<Calendar> observeStopTime();
    t0<Boolean> observeTracking();
    void setAlertsEnabled(boolean enabled);
    void setStopTime(Calendar calendar);
    void stopTracking();
}
