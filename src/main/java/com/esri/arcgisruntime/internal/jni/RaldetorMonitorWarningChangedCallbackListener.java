package com.esri.arcgisruntime.internal.jni;

/**
 * Receives a change of the monitor's warning (null when it is cleared) from a native raldetor monitor.
 */
public interface RaldetorMonitorWarningChangedCallbackListener {
  void onWarningChanged(CoreError error);
}
