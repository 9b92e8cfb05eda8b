package geometry;

import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;

/**
 * Geometry edits of the vertex editor that the polyline version in FeatureUtils has for lines.
 */
public final class GeometryHelper {

    private GeometryHelper() {
    }

    /**
     * Returns the polygon without the vertex at pointIndex of part partIndex; a part left without
     * points is dropped.
     */
    public static Polygon removePoint(Polygon polygon, int partIndex, int pointIndex) {
        PolygonBuilder builder = new PolygonBuilder(polygon);
        Part part = builder.getParts().get(partIndex);
        part.removePoint(pointIndex);
        if (part.getPointCount() == 0) {
            builder.getParts().remove(partIndex);
        }
        return builder.toGeometry();
    }
}
