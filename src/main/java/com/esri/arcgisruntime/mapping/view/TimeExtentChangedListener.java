package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the time extent of a view.
 */
public interface TimeExtentChangedListener {

  void timeExtentChanged(TimeExtentChangedEvent timeExtentChangedEvent);
}
