package com.esri.arcgisruntime.mapping.view;

/**
 * The kinds of geometry a sketch editor can create, and how it is drawn.
 */
public enum SketchCreationMode {
  POINT,
  MULTIPOINT,
  POLYLINE,
  POLYGON,
  /** A polyline drawn by dragging a finger. */
  FREEHAND_LINE,
  /** A polygon drawn by dragging a finger. */
  FREEHAND_POLYGON,
  /** A rectangular polygon drawn from two opposite corners. */
  RECTANGLE
}
