package com.esri.arcgisruntime.portal;

/**
 * Types of relationship between portal items; {@link #toString()} gives the type name the portal takes. Types get
 * constants here as the code comes to fetch them.
 */
public enum PortalItemRelationship {
}
