package com.esri.arcgisruntime.alvevex;

import java.util.EventObject;

/**
 * Tells that the status of a monitor has changed; the source is the monitor.
 */
public final class RaldetorMonitorStatusChangedEvent extends EventObject {

  private final RaldetorMonitorStatus mStatus;

  public RaldetorMonitorStatusChangedEvent(RaldetorMonitor source, RaldetorMonitorStatus status) {
    super(source);
    mStatus = status;
  }

  @Override
  public RaldetorMonitor getSource() {
    return (RaldetorMonitor) super.getSource();
  }

  public RaldetorMonitorStatus getStatus() {
    return mStatus;
  }
}
