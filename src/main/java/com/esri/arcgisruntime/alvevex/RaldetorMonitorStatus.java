package com.esri.arcgisruntime.alvevex;

/**
 * The state of a monitor.
 */
public enum RaldetorMonitorStatus {
  STOPPED,
  STARTING,
  STARTED,
  FAILED_TO_START
}
