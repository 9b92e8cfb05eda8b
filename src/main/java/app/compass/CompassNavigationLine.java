/*
 * Holds a line from a start point to an end point and lazily derives two geodesic results from it:
 * the distance between the points, and a circle around the start whose radius is that distance.
 * The circle's initializer reads the distance lazy value, so the distance is computed at most once
 * and shared by both. Either value is null when its computation fails. Equality, hashing and the
 * string form use only the two points.
 */
package app.compass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.GeodesicEllipseParameters;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeodeticDistanceResult;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;

import logging.AppLogger;
import kotlin.Lazy;

public final class CompassNavigationLine {

  public final Point start;
  public final Point end;
  public final Lazy<GeodeticDistanceResult> distanceResult;
  public final Lazy<com.esri.arcgisruntime.geometry.Geometry> ellipseGeometry;

  public CompassNavigationLine(Point start, Point end) {
    this.start = start;
    this.end = end;

    // Calculate geodetic distance between start and end.
    class DistanceResultLambda extends Lambda implements Function0 {
      DistanceResultLambda() { super(0); }

      @Override
      public final Object invoke() {
        // Stays null if the engine throws, because the exception is swallowed, so any reader of
        // distanceResult must handle null.
        GeodeticDistanceResult result = null;
        try {
          result = GeometryEngine.distanceGeodetic(
                start,
                end,
                new LinearUnit(LinearUnitId.METERS),
                new AngularUnit(AngularUnitId.DEGREES),
                GeodeticCurveType.GEODESIC
          );
        } catch (Exception ignored) {}

        return result;
      }
    }
    this.distanceResult = kotlin.LazyKt.lazy(new DistanceResultLambda());

    // Geodesic circle around the start point with the distance as radius.
    class EllipseGeometryLambda extends Lambda implements Function0 {
      EllipseGeometryLambda() { super(0); }

      @Override
      public final Object invoke() {
        var radius = CompassNavigationLine.this.distanceResult.getValue();
        Double distance = radius != null ? radius.getDistance() : null;
        // A missing, zero or negative distance yields no circle; for example, identical start and
        // end points give a distance of 0, so the geometry is null rather than a degenerate
        // ellipse.
        if (distance == null || distance <= 0.0) return null;
        // Passing the same length for both semi-axes makes the geodesic ellipse a circle whose
        // radius is the start-to-end distance.
        var ellipseParams = new GeodesicEllipseParameters(
          start,
          distance, // semiAxis1Length
          distance  // semiAxis2Length
        );
        Object ellipse;
        try {
          ellipse = GeometryEngine.ellipseGeodesic(ellipseParams);
        } catch (ArcGISRuntimeException e) {
          // Geometry engine errors are logged at debug level and turned into a null geometry
          // instead of propagating to whoever reads the lazy value.
          AppLogger.log(e.getMessage(), AppLogger.LogCategory.Debug, 4);
          ellipse = null;
        }
        return ellipse;
      }
    }
    this.ellipseGeometry = kotlin.LazyKt.lazy(new EllipseGeometryLambda());
  }

  @Override
  public boolean equals( Object other) {
    if (this == other) return true;
    if (!(other instanceof CompassNavigationLine)) return false;
    var that = (CompassNavigationLine) other;
    // Only the endpoints are compared, since both lazy results are derived from them.
    if (!Intrinsics.areEqual(this.start, that.start)) return false;
    if (!Intrinsics.areEqual(this.end, that.end)) return false;
    return true;
  }
  @Override
  public int hashCode() {
    int result = start.hashCode();
    result = 31 * result + end.hashCode();
    return result;
  }
  @Override
  public String toString() {
    return "CompassNavigationLine(start=" + start + ", end=" + end + ")";
  }
}
