package com.esri.arcgisruntime.arcgisservices;

/** Specifies the type of relationship between two related tables, i.e. how
 * many related records can exist from the source table to the destination table. */
public enum RelationshipCardinality {

  /** Many-to-Many relationship. */
  MANY_TO_MANY,
  /** One-to-Many relationship. */
  ONE_TO_MANY,
  /** One-to-One relationship. */
  ONE_TO_ONE
}
