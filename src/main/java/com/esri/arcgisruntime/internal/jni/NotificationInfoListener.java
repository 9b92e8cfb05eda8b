package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for raldetor monitor status values.
 */
public interface NotificationInfoListener {

  /**
   * Called with a status value.
   *
   * @param  status  the status
   */
  void onNotificationInfo(CoreRaldetorMonitorStatus status);
}
