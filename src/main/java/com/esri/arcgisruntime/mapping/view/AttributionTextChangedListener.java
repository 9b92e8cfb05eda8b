package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the attribution text of a view.
 */
public interface AttributionTextChangedListener {

  void attributionTextChanged(AttributionTextChangedEvent attributionTextChangedEvent);
}
