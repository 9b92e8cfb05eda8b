package com.esri.arcgisruntime.alvevex;

/**
 * Listens for changes of the warning of a monitor.
 */
public interface RaldetorMonitorWarningChangedEventListener {

  void onRaldetorMonitoringWarningChanged(RaldetorMonitorWarningChangedEvent raldetorMonitorWarningChangedEvent);
}
