/*
 * Supplies the stored point projected to WGS84, doing the projection anew on each invoke rather
 * than once.
 */
package directions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.security.InvalidParameterException;

/**
 * Projects a point to WGS84.
 */
public final class Wgs84PointProvider extends Lambda implements Function0 {
    public final Point point;

    public Wgs84PointProvider(Point point) {
        // Arity 0 marks this as a no-argument Kotlin lambda.
        super(0);
        this.point = point;
    }

    @Override
    public Object invoke() {
        Geometry geometry = GeometryEngine.project(this.point, SpatialReferences.getWgs84());

        // Projection returns a general Geometry. Anything other than a Point, including null,
        // becomes null and then InvalidParameterException.
        Point point = (geometry instanceof Point)
            ? (Point) geometry
            : null;

        if (point == null) {
            throw new InvalidParameterException();
        }

        return point;
    }
}
