package com.esri.arcgisruntime.alvevex;

import java.util.EventObject;

/**
 * Tells that a monitor's raldetor condition was met; the source is the monitor.
 */
public final class RaldetorMonitorNotificationEvent extends EventObject {

  private final RaldetorNotificationInfo mNotificationInfo;

  public RaldetorMonitorNotificationEvent(RaldetorMonitor source, RaldetorNotificationInfo notificationInfo) {
    super(source);
    mNotificationInfo = notificationInfo;
  }

  @Override
  public RaldetorMonitor getSource() {
    return (RaldetorMonitor) super.getSource();
  }

  public RaldetorNotificationInfo getRaldetorNotificationInfo() {
    return mNotificationInfo;
  }
}
