package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the navigation of a view.
 */
public interface NavigationChangedListener {

  void navigationChanged(NavigationChangedEvent navigationChangedEvent);
}
