package com.esri.arcgisruntime.mapping.popup;

/**
 * Listens for changes of the validity of the element a popup manager edits.
 */
public interface GeoElementValidityChangedListener {

  void geoElementValidityChanged(GeoElementValidityChangedEvent geoElementValidityChangedEvent);
}
