package com.esri.arcgisruntime.arcgisservices;

/**
 * Listens for changes of the full time extent of a {@link TimeAware} object.
 */
public interface FullTimeExtentChangedListener {

  void fullTimeExtentChanged(FullTimeExtentChangedEvent fullTimeExtentChangedEvent);
}
