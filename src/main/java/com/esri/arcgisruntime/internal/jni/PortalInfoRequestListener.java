package com.esri.arcgisruntime.internal.jni;

/**
 * Callback run when a portal needs its portal info to be requested.
 */
public interface PortalInfoRequestListener {
  void onPortalInfoRequest();
}
