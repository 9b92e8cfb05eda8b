/*
 * Converts points in both directions between Android integer points and ArcGIS geometry points.
 */
package app.map;

import android.graphics.Point;

public interface MapPointConverter {
    Point toAndroidPoint(com.esri.arcgisruntime.geometry.Point point);

    com.esri.arcgisruntime.geometry.Point toArcGisPoint(Point point);
}
