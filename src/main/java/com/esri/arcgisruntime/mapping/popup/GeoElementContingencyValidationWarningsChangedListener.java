package com.esri.arcgisruntime.mapping.popup;

/**
 * Listens for changes of the contingency validation warnings of the element a popup manager edits.
 */
public interface GeoElementContingencyValidationWarningsChangedListener {

  void geoElementContingencyValidationWarningsChanged(GeoElementContingencyValidationWarningsChangedEvent geoElementContingencyValidationWarningsChangedEvent);
}
