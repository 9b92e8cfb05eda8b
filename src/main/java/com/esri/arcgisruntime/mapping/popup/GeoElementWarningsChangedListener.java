package com.esri.arcgisruntime.mapping.popup;

/**
 * Listens for changes of the warnings of the element a popup manager edits.
 */
public interface GeoElementWarningsChangedListener {

  void geoElementWarningsChanged(GeoElementWarningsChangedEvent geoElementWarningsChangedEvent);
}
