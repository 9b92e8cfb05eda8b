/*
 * Snap source that pulls map points onto the nearest coordinate of one polyline, which is
 * projected once into the map view's spatial reference when the source is built.
 */
package app.snapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.ProximityResult;
import com.esri.arcgisruntime.mapping.view.MapView;

public final class PolylineSnapSource implements SnapSource {

    public final Polyline line;

    public PolylineSnapSource(MapView mapView, Polyline polyline) {
        // mapView must be non-null; projecting here spares snapTo a projection on every call.
        Geometry projectedGeometry = GeometryEngine.project(polyline, mapView.getSpatialReference());
        Polyline projectedLine = projectedGeometry instanceof Polyline ? (Polyline) projectedGeometry : null;
        // A projection that yields null or a geometry other than a polyline makes construction
        // fail with IllegalStateException.
        if (projectedLine == null) {
            throw new IllegalStateException("Required value was null.");
        }
        line = projectedLine;
    }

    @Override
    public Double getMaxScale() {
        // No scale limit, so SnappingController.isScaleValid always returns true for this source.
        return null;
    }

    @Override
    public Point snapTo(Point mapPoint) {
        ProximityResult result = GeometryEngine.nearestCoordinate(line, mapPoint);
        if (result != null) {
            return result.getCoordinate();
        }
        return null;
    }

    @Override
    public boolean isSnappable() {
        // Returning false means updateSnapGraphic never plays its short vibration for this source.
        return false;
    }

    @Override
    public void clear() {
    }
}
