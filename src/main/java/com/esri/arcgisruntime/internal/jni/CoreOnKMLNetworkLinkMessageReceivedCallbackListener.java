package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving a message sent by a KML network link.
 */
public interface CoreOnKMLNetworkLinkMessageReceivedCallbackListener {
  void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink networkLink, String message);
}
