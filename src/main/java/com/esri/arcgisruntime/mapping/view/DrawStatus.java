package com.esri.arcgisruntime.mapping.view;

/**
 * Whether a view is still drawing or has drawn everything it shows.
 */
public enum DrawStatus {
  IN_PROGRESS,
  COMPLETED
}
