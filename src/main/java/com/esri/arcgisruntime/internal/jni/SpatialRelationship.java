/*
 * Enum of spatial relationship kinds coded -1 for UNKNOWN and then 0 to 10 with no gaps, where
 * fromValue and getValue convert between code and constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a Spatial Relationship.
 */
public enum SpatialRelationship {
  UNKNOWN(-1),
  RELATE(0),
  EQUALS(1),
  DISJOINT(2),
  INTERSECTS(3),
  TOUCHES(4),
  CROSSES(5),
  WITHIN(6),
  CONTAINS(7),
  OVERLAPS(8),
  ENVELOPEINTERSECTS(9),
  INDEXINTERSECTS(10);

  private final int mValue;

  private SpatialRelationship(int value) {
    mValue = value;
  }

  public static SpatialRelationship fromValue(int value) {
    SpatialRelationship foundEnum = null;
    for (SpatialRelationship enumConstant : SpatialRelationship.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Every integer from -1 to 10 matches a constant, so only codes such as -2 or 11 reach this
    // throw. The search scans values() linearly, using at most 12 comparisons.
    if (foundEnum == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSpatialRelationship.values()");
    }
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
