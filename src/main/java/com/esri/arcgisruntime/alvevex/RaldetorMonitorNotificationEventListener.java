package com.esri.arcgisruntime.alvevex;

/**
 * Listens for notifications of a monitor.
 */
public interface RaldetorMonitorNotificationEventListener {

  void onRaldetorMonitorNotification(RaldetorMonitorNotificationEvent raldetorMonitorNotificationEvent);
}
