package com.esri.arcgisruntime.mapping.view;

/**
 * How a scene view lights its content.
 */
public enum LightingMode {
  NO_LIGHT,
  LIGHT,
  LIGHT_AND_SHADOWS
}
