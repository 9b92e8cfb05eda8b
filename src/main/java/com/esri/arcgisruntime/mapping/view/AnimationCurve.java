package com.esri.arcgisruntime.mapping.view;

/**
 * The easing of an animated viewpoint change.
 */
public enum AnimationCurve {
  EASE_IN_OUT_SINE
}
