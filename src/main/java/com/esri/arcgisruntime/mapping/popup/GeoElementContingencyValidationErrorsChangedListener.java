package com.esri.arcgisruntime.mapping.popup;

/**
 * Listens for changes of the contingency validation errors of the element a popup manager edits.
 */
public interface GeoElementContingencyValidationErrorsChangedListener {

  void geoElementContingencyValidationErrorsChanged(GeoElementContingencyValidationErrorsChangedEvent geoElementContingencyValidationErrorsChangedEvent);
}
