package com.esri.arcgisruntime.arcgisservices;

/**
 * How a map service smooths the text of the images it draws.
 */
public enum TextAntiAliasingMode {
  NONE,
  NORMAL,
  FORCE
}
