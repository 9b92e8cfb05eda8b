package com.esri.arcgisruntime.geometry;

/**
 * Options of {@link GeometryEngine#extend(Polyline, Polyline, ExtendOptions...)}.
 */
public enum ExtendOptions {
  /** Extends by the default rules. */
  DEFAULT,
  /** Moves the end points instead of adding new ones. */
  RELOCATE_ENDS,
  /** The new end points keep the attributes (z and m) of the old ones. */
  KEEP_END_ATTRIBUTES,
  /** The new end points get no attributes. */
  NO_END_ATTRIBUTES,
  /** The start of the polyline is not extended. */
  NO_EXTEND_AT_FROM,
  /** The end of the polyline is not extended. */
  NO_EXTEND_AT_TO
}
