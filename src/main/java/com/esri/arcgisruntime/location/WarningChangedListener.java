package com.esri.arcgisruntime.location;

/**
 * Listens for warnings of an indoors location data source.
 */
public interface WarningChangedListener {

  void warningChanged(WarningChangedEvent warningChangedEvent);
}
