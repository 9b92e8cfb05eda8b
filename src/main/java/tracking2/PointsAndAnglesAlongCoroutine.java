/*
 * Places evenly spaced markers along one straight segment of a path and records each marker's
 * position and heading. Two shared DoubleRef counters link consecutive segments: traveledRef holds
 * the path length covered before this segment, and totalRef holds the path distance of the next
 * marker. Running this once per segment, in order, with the same counters keeps the spacing
 * continuous across vertices. Accepted markers are appended to the shared results list.
 */
package tracking2;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.tracks.TracksLayerHelper$pointsAndAnglesAlong$2",
        f = "TracksLayer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PointsAndAnglesAlongCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Point startPoint;
    public final Point endPoint;
    public final kotlin.jvm.internal.Ref.DoubleRef traveledRef;
    public final kotlin.jvm.internal.Ref.DoubleRef totalRef;
    public final Envelope envelope;
    public final List<kotlin.Pair<Point, Double>> results;
    public final double stepSize;

    public PointsAndAnglesAlongCoroutine(Point startPoint, Point endPoint, kotlin.jvm.internal.Ref.DoubleRef traveledRef, kotlin.jvm.internal.Ref.DoubleRef totalRef, Envelope envelope, List<kotlin.Pair<Point, Double>> results, double stepSize, kotlin.coroutines.Continuation<? super PointsAndAnglesAlongCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.traveledRef = traveledRef;
        this.totalRef = totalRef;
        this.envelope = envelope;
        this.results = results;
        this.stepSize = stepSize;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PointsAndAnglesAlongCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PointsAndAnglesAlongCoroutine(this.startPoint, this.endPoint, this.traveledRef, this.totalRef, this.envelope, this.results, this.stepSize, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Point start = this.startPoint;
        Point end = this.endPoint;
        // A zero-length segment emits nothing, because the loop test then reduces to traveled >
        // total and total is never below traveled between segments.
        double distance = GeometryEngine.distanceBetween(start, end);
        kotlin.jvm.internal.Ref.DoubleRef traveled = this.traveledRef;
        kotlin.jvm.internal.Ref.DoubleRef total = this.totalRef;
        // Emit a point every stepSize along this segment, continuing from the distance already covered
        while(traveled.element + distance > total.element) {
            double fromStart = total.element - traveled.element;
            // The angle is in radians from the positive x axis, computed in plain x and y, and is
            // stored as the marker's heading.
            double angle = Math.atan2(end.getY() - start.getY(), end.getX() - start.getX());
            double x = Math.cos(angle) * fromStart + start.getX();
            double y = Math.sin(angle) * fromStart + start.getY();
            Point currentPoint = new Point(x, y, start.getSpatialReference());
            boolean inBounds = GeometryEngine.contains(this.envelope, currentPoint);
            if (inBounds) {
                this.results.add(new kotlin.Pair<>(currentPoint, angle));
            }
            // The counter advances even when a marker falls outside the envelope, so clipping
            // never shifts the positions of later markers.
            total.element += this.stepSize;
        }

        traveled.element += distance;
        return kotlin.Unit.INSTANCE;
    }
}
