package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Whether travel is from or to the facilities.
 */
public enum TravelDirection {
  FROM_FACILITY,
  TO_FACILITY
}
