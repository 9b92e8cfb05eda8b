package com.esri.arcgisruntime.mapping;

/**
 * Basemap styles that a map or scene can be created from.
 */
public enum BasemapStyle {
}
