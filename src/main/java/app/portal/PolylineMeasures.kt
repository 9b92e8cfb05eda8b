/*
 * Reads, checks and interpolates M (measure) values on ArcGIS polylines treated as routes.
 * validateMeasures requires each part to have non-NaN, not-all-zero, distinct M values running in
 * one direction, and requires each part to share its direction with the part before it without
 * overlapping it in measure; the first failure is thrown as a RouteFeatureException.
 * nearestPointWithMeasures runs that check first and returns null instead of throwing. It then
 * snaps a point onto the line and interpolates M, and Z where both segment ends have it, along the
 * hit segment. The range helpers read only the end points of each part, which covers a whole part
 * only when its measures are monotonic.
 */
package app.portal

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.ImmutablePart
import com.esri.arcgisruntime.geometry.LineSegment
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.PointBuilder
import com.esri.arcgisruntime.geometry.Polyline
import kotlin.math.max
import kotlin.math.min

object PolylineMeasures {

    /**
     * Takes the range from the part's first and last M only, ordered so that min <= max whichever
     * way the part runs; returns null when the part has no start or end point.
     */
    fun getPartMeasureRange(part: ImmutablePart): Range? {
        val startM = part.startPoint?.m ?: return null
        val endM = part.endPoint?.m ?: return null
        return Range(
            min(startM, endM),
            max(startM, endM)
        )
    }

    fun getMeasureRange(polyline: Polyline): Range? {
        // If polyline has no M the range is undefined
        if (!polyline.hasM()) {
            return null
        }
        // The fold starts from a NaN range so that the first part with a range sets both bounds,
        // and parts without a range leave the accumulator unchanged. If every part lacks a range,
        // the result is Range(NaN, NaN), not null. For example, part ranges [0,10] and [10,25]
        // fold to [0,25].
        return polyline.parts
            .fold(Range(Double.NaN, Double.NaN)) { acc, immutablePart ->
                getPartMeasureRange(immutablePart)?.let {
                    Range(
                        if (acc.min.isNaN()) it.min else min(acc.min, it.min),
                        if (acc.max.isNaN()) it.max else max(acc.max, it.max)
                    )
                } ?: acc
            }

    }

    fun nearestPointWithMeasures(polyline: Polyline, point: Point): Point? {
        if (point.isEmpty) {
            return null
        }
        // Any validation exception becomes a null result, so callers do not learn which rule
        // failed.
        val isRouteValid = if (!polyline.hasM()) {
            false
        } else {
            try {
                validateMeasures(polyline)
                true
            } catch (ex: Exception) {
                false
            }
        }
        if (!isRouteValid) {
            return null
        }
        // The point is projected into the polyline's spatial reference so that the
        // nearest-coordinate search and the distances below use one system.
        val geometry: Point = GeometryEngine.project(point, polyline.spatialReference) as Point

        // hit test result
        val nearestCoordinate = GeometryEngine.nearestCoordinate(polyline, geometry)

        // incident segment on the path
        val segment = polyline.parts[nearestCoordinate.partIndex.toInt()]
            .let { it[nearestCoordinate.pointIndex.toInt()] }
        // Only straight segments are interpolated; any other segment type gives null.
        if (segment !is LineSegment) {
            return null
        }
        val distanceBetweenStartAndNearestPoint =
            GeometryEngine.distanceBetween(
                segment.startPoint,
                nearestCoordinate.coordinate
            )
        val distanceBetweenStartAndEndPoints =
            GeometryEngine.distanceBetween(segment.startPoint, segment.endPoint)

        // This is the fraction of the segment's length from its start to the snapped coordinate. A
        // zero-length segment gives 0/0 = NaN, which the Z and M steps below handle separately.
        val percent: Double =
            distanceBetweenStartAndNearestPoint / distanceBetweenStartAndEndPoints

        // create a new instance of PointBuilder from the nearest coordinate
        val builder = PointBuilder(nearestCoordinate.coordinate)

        // set the segment's interpolated Z-value to the  nearest coordinate
        if (segment.startPoint.hasZ() && segment.endPoint.hasZ()) {
            builder.setZ(interpolateZ(segment, percent))
        }
        // The M value is interpolated linearly. For example, with start M 100, end M 200 and the
        // point snapped 3 units along a 10-unit segment, percent is 0.3 and M is 100 + 0.3 × 100 =
        // 130. A NaN percent keeps the start M.
        builder.setM(
            (if (percent.isNaN()) {
                segment.startPoint.m
            } else {
                segment.startPoint.m + percent * (segment.endPoint.m - segment.startPoint.m)
            })
        )

        // return the nearest coordinate as a Point
        return builder.toGeometry()

    }

    /**
     *
     * Finds the z-value at a given position in a `LineSegment`.
     * @param segment the line segment
     * @param fraction the position (between 0 and 1) to interpolate
     * @return an interpolated z-value
     */
    fun interpolateZ(segment: LineSegment, fraction: Double): Double {
        return if (!fraction.isNaN()) {
            segment.startPoint.z + fraction * (segment.endPoint.z - segment.startPoint.z)
        } else {
            // A NaN fraction, as a zero-length segment yields, gives the larger of the two end Z
            // values instead of NaN.
            max(segment.startPoint.z, segment.endPoint.z)
        }
    }


    /**
     * @throws RouteFeatureException.AllZeroPartException
     * @throws RouteFeatureException.NanMValueException
     * @throws RouteFeatureException.NonDistinctMValueException
     * @throws RouteFeatureException.NonMonotonicRouteException
     * */
    @Throws(
        RouteFeatureException.NonDistinctMValueException::class,
        RouteFeatureException.NonMonotonicRouteException::class,
        RouteFeatureException.AllZeroPartException::class,
        RouteFeatureException.NanMValueException::class
    )
    /**
     * Parts are checked in order, and each part is compared only with the part right before it.
     */
    fun validateMeasures(polyline: Polyline) {
        var previousOrder = MeasureOrder.NOT_ORDERED
        var previousPart: ImmutablePart? = null
        for (part in polyline.parts) {
            // The checks run in this order, so a part with both NaN and duplicate M values reports
            // the NaN error.
            if (part.points.any { it.m.isNaN() }) {
                throw RouteFeatureException.NanMValueException()
            }
            // An empty part also fails here, because all over no points is true.
            if (part.points.all { it.m == 0.0 }) {
                throw RouteFeatureException.AllZeroPartException()
            }
            // A part with a repeated M, such as 0, 5, 5, fails here. Because of this check, the
            // non-strict comparisons below amount to strict ordering.
            if (part.points.map { it.m }.distinct().size != part.pointCount) {
                throw RouteFeatureException.NonDistinctMValueException()
            }
            var currentPartOrdering = MeasureOrder.NOT_ORDERED
            // Lets determine whether the part is ordered in increase or descending or not ordered order
            if (!part.isEmpty() && part.pointCount >= 2) {
                val startPoint = part.startPoint
                val endPoint = part.endPoint
                if (startPoint != null && endPoint != null) {
                    // The direction is taken from the end points, and then every consecutive pair
                    // must agree with it; a single step the other way resets the part to
                    // NOT_ORDERED.
                    if (startPoint.m <= endPoint.m) {
                        currentPartOrdering = MeasureOrder.INCREASING
                        for (i in 1 until part.pointCount) {
                            if (part.points.elementAt(i - 1).m > part.points.elementAt(i).m) {
                                currentPartOrdering = MeasureOrder.NOT_ORDERED
                                break
                            }
                        }
                    } else {
                        currentPartOrdering = MeasureOrder.DECREASING
                        for (i in 1 until part.pointCount) {
                            if (part.points.elementAt(i - 1).m < part.points.elementAt(i).m) {
                                currentPartOrdering = MeasureOrder.NOT_ORDERED
                                break
                            }
                        }
                    }
                }
            }
            if (currentPartOrdering == MeasureOrder.NOT_ORDERED) {
                throw RouteFeatureException.NonMonotonicRouteException()
            }
            // now lets check ordering between the previous and current part
            if (previousPart != null) {
                // both parts must have the same order
                if (previousOrder != currentPartOrdering) {
                    throw RouteFeatureException.NonMonotonicRouteException()
                }
                // parts must have no overlap
                val previousPartMeasureRange = getPartMeasureRange(previousPart)
                val currentPartMeasureRange = getPartMeasureRange(part)
                // Throws unless the previous part lies wholly below the current one or wholly
                // above it. Touching is allowed, as in [0,10] then [10,20], or [10,20] then
                // [0,10]. By contrast, [0,10] then [5,20] overlaps and fails.
                if (previousPartMeasureRange != null && currentPartMeasureRange != null &&
                    !(previousPartMeasureRange.min < currentPartMeasureRange.min && previousPartMeasureRange.max <= currentPartMeasureRange.min) && !(previousPartMeasureRange.min >= currentPartMeasureRange.max && previousPartMeasureRange.min > currentPartMeasureRange.min)
                ) {
                    throw RouteFeatureException.NonDistinctMValueException()
                }
                // On an increasing route the previous part must be the lower one, so [10,20] then
                // [0,5] passes the overlap check but fails here.
                if (currentPartOrdering == MeasureOrder.INCREASING && previousPartMeasureRange != null && currentPartMeasureRange != null &&
                    !(previousPartMeasureRange.min < currentPartMeasureRange.min && previousPartMeasureRange.max <= currentPartMeasureRange.min)
                ) {
                    throw RouteFeatureException.NonMonotonicRouteException()
                }
                // This is the mirror rule for decreasing routes: the previous part must lie above
                // the current one.
                if (currentPartOrdering == MeasureOrder.DECREASING && previousPartMeasureRange != null && currentPartMeasureRange != null &&
                    !(previousPartMeasureRange.min >= currentPartMeasureRange.max && previousPartMeasureRange.min > currentPartMeasureRange.min)
                ) {
                    throw RouteFeatureException.NonMonotonicRouteException()
                }
            }
            // The part is stored only after it passes every check, so the next part is always
            // compared with a valid one.
            previousPart = part
            previousOrder = currentPartOrdering
        }
    }

    /**
     * Copies x, y and z; the M value is not carried over.
     */
    fun toCoordinate3D(point: Point): Coordinate3D {
        return Coordinate3D(point.x, point.y, point.z)
    }

    /**
     * NOT_ORDERED is both the starting state and the failing result of the per-part direction
     * check.
     */
    enum class MeasureOrder {
        INCREASING, DECREASING, NOT_ORDERED
    }

    data class Coordinate3D(val x: Double, val y: Double, val z: Double) {
    }
}
