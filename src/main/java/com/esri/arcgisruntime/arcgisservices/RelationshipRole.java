package com.esri.arcgisruntime.arcgisservices;

/**
 * Enum specifying the role of the origin or destination table in the relationship.
 */
public enum RelationshipRole {

  /**
   * Order and names must stay in step with the conversion from the core role value.
   */
  DESTINATION,
  ORIGIN;

}
