package com.esri.arcgisruntime.arcgisservices;

/**
 * Quality of the anti-aliasing of drawn images.
 */
public enum AntiAliasingMode {
  NONE,
  FASTEST,
  FAST,
  NORMAL,
  BEST
}
