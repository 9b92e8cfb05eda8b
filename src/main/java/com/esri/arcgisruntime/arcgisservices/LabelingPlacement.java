package com.esri.arcgisruntime.arcgisservices;

/** The placement of a label relative to the geometry it labels. Used by the LabelingInfo and
 * LabelDefinition classes. */
public enum LabelingPlacement {

  /** An unknown placement. */
  UNKNOWN,
  /** The placement is chosen automatically. */
  AUTOMATIC,
  /** Line placement: above the line, after its end. */
  LINE_ABOVE_AFTER,
  /** Line placement: above the line, along it. */
  LINE_ABOVE_ALONG,
  /** Line placement: above the line, before its start. */
  LINE_ABOVE_BEFORE,
  /** Line placement: above the line, at its end. */
  LINE_ABOVE_END,
  /** Line placement: above the line, at its start. */
  LINE_ABOVE_START,
  /** Line placement: below the line, after its end. */
  LINE_BELOW_AFTER,
  /** Line placement: below the line, along it. */
  LINE_BELOW_ALONG,
  /** Line placement: below the line, before its start. */
  LINE_BELOW_BEFORE,
  /** Line placement: below the line, at its end. */
  LINE_BELOW_END,
  /** Line placement: below the line, at its start. */
  LINE_BELOW_START,
  /** Line placement: centered on the line, after its end. */
  LINE_CENTER_AFTER,
  /** Line placement: centered on the line, along it. */
  LINE_CENTER_ALONG,
  /** Line placement: centered on the line, before its start. */
  LINE_CENTER_BEFORE,
  /** Line placement: centered on the line, at its end. */
  LINE_CENTER_END,
  /** Line placement: centered on the line, at its start. */
  LINE_CENTER_START,
  /** Point placement: above the point, centered. */
  POINT_ABOVE_CENTER,
  /** Point placement: above and to the left of the point. */
  POINT_ABOVE_LEFT,
  /** Point placement: above and to the right of the point. */
  POINT_ABOVE_RIGHT,
  /** Point placement: below the point, centered. */
  POINT_BELOW_CENTER,
  /** Point placement: below and to the left of the point. */
  POINT_BELOW_LEFT,
  /** Point placement: below and to the right of the point. */
  POINT_BELOW_RIGHT,
  /** Point placement: centered on the point. */
  POINT_CENTER_CENTER,
  /** Point placement: to the left of the point, vertically centered. */
  POINT_CENTER_LEFT,
  /** Point placement: to the right of the point, vertically centered. */
  POINT_CENTER_RIGHT,
  /** Polygon placement: the label is drawn horizontally. */
  POLYGON_ALWAYS_HORIZONTAL

}
