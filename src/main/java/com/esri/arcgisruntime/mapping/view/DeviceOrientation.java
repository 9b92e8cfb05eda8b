package com.esri.arcgisruntime.mapping.view;

/**
 * The orientations of the device's screen.
 */
public enum DeviceOrientation {
  PORTRAIT,
  LANDSCAPE_LEFT,
  REVERSE_PORTRAIT,
  LANDSCAPE_RIGHT
}
