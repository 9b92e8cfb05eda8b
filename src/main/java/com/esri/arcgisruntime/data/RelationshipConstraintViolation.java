package com.esri.arcgisruntime.data;

/**
 * How a feature breaks the rules of its relationships, if it does.
 */
public enum RelationshipConstraintViolation {
  /** The feature keeps all relationship rules. */
  NONE,
  /** The feature has more related features than the cardinality of the relationship allows. */
  CARDINALITY,
  /** The feature is a destination without the origin feature the relationship requires. */
  ORPHANED
}
