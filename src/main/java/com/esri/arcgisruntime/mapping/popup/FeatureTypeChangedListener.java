package com.esri.arcgisruntime.mapping.popup;

/**
 * Listens for changes of the feature type of the feature a popup manager edits.
 */
public interface FeatureTypeChangedListener {

  void featureTypeChanged(FeatureTypeChangedEvent featureTypeChangedEvent);
}
