package com.esri.arcgisruntime.mapping.view;

/**
 * How the atmosphere is drawn in a scene view.
 */
public enum AtmosphereEffect {
  NONE,
  HORIZON_ONLY,
  REALISTIC
}
