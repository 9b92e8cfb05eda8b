package com.esri.arcgisruntime.alvevex;

/**
 * Listens for changes of the status of a monitor.
 */
public interface RaldetorMonitorStatusChangedEventListener {

  void onRaldetorMonitorStatusChanged(RaldetorMonitorStatusChangedEvent raldetorMonitorStatusChangedEvent);
}
