package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for messages received by a KML network link.
 */
public interface KmlNetworkLinkMessageReceivedListener {

  void onKmlNetworkLinkMessageReceived(KmlNetworkLinkMessageReceivedEvent kmlNetworkLinkMessageReceivedEvent);
}
