package com.esri.arcgisruntime.mapping.view;

/**
 * How space above the atmosphere is drawn in a scene view.
 */
public enum SpaceEffect {
  STARS,
  TRANSPARENT
}
