package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for updates of the icon of a KML node.
 */
public interface IconUpdatedListener {

  void onIconUpdated(IconUpdatedEvent iconUpdatedEvent);
}
