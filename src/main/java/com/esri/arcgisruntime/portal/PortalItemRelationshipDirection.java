package com.esri.arcgisruntime.portal;

/**
 * Which way a relationship between portal items is followed; {@link #toString()} gives the value the portal takes.
 */
public enum PortalItemRelationshipDirection {
  /** From the item that the relationship starts at. */
  FORWARD("forward"),
  /** From the item that the relationship ends at. */
  REVERSE("reverse");

  private final String mValue;

  PortalItemRelationshipDirection(String value) {
    mValue = value;
  }

  @Override
  public String toString() {
    return mValue;
  }
}
