/*
 * Turns a stream of track points into stored polyline features. addTrackPoint appends each point
 * to a polyline builder and adds up the geodesic distance between points. When that total passes
 * the segment limit, it calls flushLine, which simplifies the built line, hands it to saveFeature
 * and resets all per-line state. saveFeature writes the line into the lines table, tagged with the
 * activity ordinal and the latest level id. The mutable fields hold the line in progress and are
 * shared by all three methods.
 */
package tracking2;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeodeticDistanceResult;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LineBuilder {
    /**
     * Activity of the most recent point. flushLine saves the line with this value and levelId,
     * then clears both.
     */
    public ActivityType activity;
    public double accumulatedDistance;
    public PolylineBuilder builder;
    /**
     * Feature created by the last saveFeature call. flushLine clears it, so the next save through
     * flushLine adds a new row.
     */
    public ArcGISFeature feature;
    public String levelId;
    /**
     * Previous point. It is the origin for the next distance step and the vertex re-added after a
     * split, and it is null at the start of each line.
     */
    public Point lastPoint;
    public final TrackingTableHolder linesTable;
    public final double maxSegmentLength;

    public LineBuilder(TrackingTableHolder linesTable, SpatialReference spatialReference) {
        Intrinsics.checkNotNullParameter(linesTable, "linesTable");
        this.linesTable = linesTable;
        PolylineBuilder polylineBuilder = new PolylineBuilder(spatialReference);
        this.builder = polylineBuilder;
        // The limit is expressed in metres, the unit in which the geodesic distance is measured.
        this.maxSegmentLength = 1050.0d;
    }

    public final void addTrackPoint(TrackPoint trackPoint, ActivityType activity) {
        Point point;
        Double num;
        Intrinsics.checkNotNullParameter(trackPoint, "trackPoint");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Point point2 = trackPoint.getPoint();
        Point point3 = this.lastPoint;
        if (point3 != null) {
            LinearUnit linearUnit = new LinearUnit(LinearUnitId.METERS);
            AngularUnit angularUnit = new AngularUnit(AngularUnitId.DEGREES);
            GeodeticDistanceResult geodeticDistanceResult = null;
            // Distance is measured only when both points carry a spatial reference. The new point
            // is projected into the previous point's reference so both share one system.
            if (point2.getSpatialReference() != null && point3.getSpatialReference() != null) {
                SpatialReference spatialReference = point3.getSpatialReference();
                Intrinsics.checkNotNullExpressionValue(spatialReference, "point.spatialReference");
                point = (Point) GeometryEngine.project(point2, spatialReference);
            } else {
                point = null;
            }
            if (point != null) {
                try {
                    // If the geodetic calculation throws, the step adds no distance and cannot
                    // trigger a split.
                    geodeticDistanceResult = GeometryEngine.distanceGeodetic(point, point3, linearUnit, angularUnit, GeodeticCurveType.GEODESIC);
                } catch (ArcGISRuntimeException unused) {
                }
            }
            if (geodeticDistanceResult != null) {
                num = Double.valueOf(geodeticDistanceResult.getDistance());
            } else {
                num = null;
            }
            if (num != null) {
                this.accumulatedDistance = num.doubleValue() + this.accumulatedDistance;
            }
            // Long lines are split; the new line starts at the previous point
            if (this.accumulatedDistance > this.maxSegmentLength) {
                // The flushed line ends at point3 and is saved with the previous point's activity
                // and level id, because those are only overwritten below. flushLine also zeroes
                // accumulatedDistance, so the step that caused the split is not counted again.
                // Example: with 1000 m accumulated and a 100 m step, 1100 m exceeds 1050 m, the
                // old line is saved, and the new line begins at 0 m.
                flushLine();
                this.builder.addPoint(point3);
            }
        }
        this.builder.addPoint(point2);
        this.lastPoint = point2;
        this.activity = activity;
        this.levelId = trackPoint.getLevelId2();
    }

    public final void flushLine() {
        // Lines with no vertices or no activity are dropped, but the state below is reset either
        // way.
        Geometry geometry = this.builder.toGeometry();
        if (!geometry.isEmpty()) {
            ActivityType activityType = this.activity;
            if (activityType != null) {
                Polyline polyline = null;
                try {
                    // If simplification throws or does not produce a Polyline, nothing is saved.
                    Geometry simplify = GeometryEngine.simplify(geometry);
                    if (simplify instanceof Polyline) {
                        polyline = (Polyline) simplify;
                    }
                } catch (Exception unused) {
                }
                if (polyline != null) {
                    saveFeature(polyline, activityType);
                }
            }
        }
        this.activity = null;
        this.levelId = null;
        this.feature = null;
        this.lastPoint = null;
        this.accumulatedDistance = 0.0d;
        // The new builder keeps the spatial reference given to the constructor.
        this.builder = new PolylineBuilder(this.builder.getSpatialReference());
    }

    public final void saveFeature(Polyline line, ActivityType activityType) {
        Feature feature = this.feature;
        if (feature != null) {
            feature.setGeometry(line);
            // An existing feature gets the new geometry through an update instead of a second
            // insert.
            this.linesTable.table.getTable().updateFeatureAsync(feature);
            return;
        }
        Pair[] pairs = new Pair[1];
        // The stored type is the enum ordinal, so reordering the ActivityType constants changes
        // the meaning of saved rows.
        pairs[0] = new Pair<>("type", Integer.valueOf(activityType.ordinal()));
        Map attributes = kotlin.collections.MapsKt.mutableMapOf(pairs);
        String str = this.levelId;
        if (str != null) {
            attributes.put("level_id", str);
        }
        Feature createFeature = this.linesTable.table.getTable().createFeature(attributes, line);
        this.linesTable.table.getTable().addFeatureAsync(createFeature);
        // The handle is kept only when the table returns an ArcGISFeature; otherwise the next save
        // creates another feature.
        this.feature = createFeature instanceof ArcGISFeature ? (ArcGISFeature) createFeature : null;
    }
}
