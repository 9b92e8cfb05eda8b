package com.esri.arcgisruntime.internal.jni;

/**
 * Receives a notification the monitor raised from a native raldetor monitor.
 */
public interface RaldetorMonitorNotificationCallbackListener {
  void onNotification(CoreRaldetorNotificationInfo notificationInfo);
}
