/*
 * Three map navigation modes; declaration order fixes their ordinal values.
 */
package app.map;

public enum MapNavigationMode {
    PanTo,
    SmartZoom,
    ZoomTo
}
