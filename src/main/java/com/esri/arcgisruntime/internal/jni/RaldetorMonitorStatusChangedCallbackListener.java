package com.esri.arcgisruntime.internal.jni;

/**
 * Receives a change of the monitor's status from a native raldetor monitor.
 */
public interface RaldetorMonitorStatusChangedCallbackListener {
  void onStatusChanged(CoreRaldetorMonitorStatus status);
}
