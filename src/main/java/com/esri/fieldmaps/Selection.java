/*
 * Abstract base for kinds of selection; GeoElementSelection is a subtype that holds a single map
 * element.
 */
package com.esri.fieldmaps;

public abstract class Selection {
}
