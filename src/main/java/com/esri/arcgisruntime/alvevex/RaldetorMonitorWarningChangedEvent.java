package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.EventObject;

/**
 * Tells that the warning of a monitor has changed; the source is the monitor.
 */
public final class RaldetorMonitorWarningChangedEvent extends EventObject {

  private final ArcGISRuntimeException mWarning;

  public RaldetorMonitorWarningChangedEvent(RaldetorMonitor source, ArcGISRuntimeException warning) {
    super(source);
    mWarning = warning;
  }

  @Override
  public RaldetorMonitor getSource() {
    return (RaldetorMonitor) super.getSource();
  }

  /**
   * Gets the new warning.
   *
   * @return the warning, or null if there is none any more
   */
  public ArcGISRuntimeException getWarning() {
    return mWarning;
  }
}
