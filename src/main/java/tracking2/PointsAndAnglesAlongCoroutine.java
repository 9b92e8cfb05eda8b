package tracking2;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@vd.e_2(
        c = "com.esri.tracks.TracksLayerHelper$pointsAndAnglesAlong$2",
        f = "TracksLayer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PointsAndAnglesAlongCoroutine extends vd.i_2 implements be.p_2 {
    public final Point startPoint;
    public final Point endPoint;
    public final ce.u_2 traveledRef;
    public final ce.u_2 totalRef;
    public final Envelope envelope;
    public final List<rd.h_2<Point, Double>> results;
    public final double stepSize;

    public PointsAndAnglesAlongCoroutine(Point startPoint, Point endPoint, ce.u_2 traveledRef, ce.u_2 totalRef, Envelope envelope, List<rd.h_2<Point, Double>> results, double stepSize, td.d_2<? super PointsAndAnglesAlongCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.traveledRef = traveledRef;
        this.totalRef = totalRef;
        this.envelope = envelope;
        this.results = results;
        this.stepSize = stepSize;
    }

    @Override
    public final Object q(Object coroutineScope, Object continuation) {
        return ((PointsAndAnglesAlongCoroutine) (Object) v((CoroutineScope) coroutineScope, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> completion) {
        return (td.d_2<rd.o_2>) (td.d_2) new PointsAndAnglesAlongCoroutine(this.startPoint, this.endPoint, this.traveledRef, this.totalRef, this.envelope, this.results, this.stepSize, (td.d_2) completion);
    }

    // Samples points at fixed spacing along one segment; traveledRef and totalRef are shared
    // across segments so spacing continues over joints.
    @Override
    public final Object y(Object obj) {
        ad.e_2.i0(obj);
        Point start = this.startPoint;
        Point end = this.endPoint;
        double distance = GeometryEngine.distanceBetween(start, end);
        ce.u_2 traveled = this.traveledRef;
        ce.u_2 total = this.totalRef;
        // Emit a point every stepSize along this segment, continuing from the distance already covered
        while(traveled.a + distance > total.a) {
            // Offset of the sample from this segment's start, always in the range from 0 up to the
            // segment length.
            double fromStart = total.a - traveled.a;
            // The angle is in radians and is stored with each point as the heading of the segment.
            double angle = Math.atan2(end.getY() - start.getY(), end.getX() - start.getX());
            double x = Math.cos(angle) * fromStart + start.getX();
            double y = Math.sin(angle) * fromStart + start.getY();
            Point currentPoint = new Point(x, y, start.getSpatialReference());
            // Points outside the envelope still advance total, so visible spacing stays even when
            // a segment leaves the extent.
            boolean inBounds = GeometryEngine.contains(this.envelope, currentPoint);
            if (inBounds) {
                this.results.add(new rd.h_2<>(currentPoint, angle));
            }
            // A zero or negative stepSize never moves total past the end, so the loop would not
            // terminate.
            total.a += this.stepSize;
        }

        // Added after the loop so the next segment measures its samples from the cumulative
        // length.
        traveled.a += distance;
        return rd.o_2.a;
    }
}
