/*
 * Collects TrackPoints from a flow and feeds them to a LineBuilder, deciding where one track line
 * ends and the next begins. Each emit compares the point with LineManager.lastSample to detect
 * breaks. It uses the shared wasAutomotive flag to split lines when the travel mode switches, then
 * stores the point as the new lastSample. Points whose feature geometry is not a Point are ignored
 * and leave lastSample unchanged.
 */
package tracking2;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Point;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

public final class TrackPointCollector<T> implements FlowCollector {
    public final LineBuilder lineBuilder;
    public final LineManager lineManager;
    public final LinearUnit unit;
    /**
     * Caller-supplied flag recording whether the previous accepted point was Automotive. Because
     * it is a Ref, it keeps its value across emits.
     */
    public final Ref.BooleanRef wasAutomotive;

    public TrackPointCollector(LineManager lineManager, LinearUnit linearUnit, LineBuilder lineBuilder, Ref.BooleanRef booleanRef) {
        this.lineManager = lineManager;
        this.unit = linearUnit;
        this.lineBuilder = lineBuilder;
        this.wasAutomotive = booleanRef;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        boolean startNewLine;
        Unit unit;
        TrackPoint trackPoint = (TrackPoint) obj;
        if (!(trackPoint.getFeature().getGeometry() instanceof Point)) {
            unit = Unit.INSTANCE;
        } else {
            LineManager lineManager = this.lineManager;
            TrackPoint trackPoint2 = lineManager.lastSample;
            if (trackPoint2 != null) {
                // This is a planar distance in the points' own units. It is compared with 50 m
                // converted into the collector's unit, so that unit has to match the points'
                // spatial reference.
                double distanceBetween = GeometryEngine.distanceBetween(trackPoint2.getPoint(), trackPoint.getFeature().getGeometry());
                // The gap is truncated to whole seconds, so 60.9 s becomes 60 and does not exceed
                // the limit. With a 90 s gap and 80 m of movement a new line starts; with 90 s and
                // 20 m the line continues.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(trackPoint.getTimestamp2().getTimeInMillis() - trackPoint2.getTimestamp2().getTimeInMillis());
                double maxDistance = this.unit.fromMeters(50.0d);
                // A long pause with movement, or a change of session, floor or level, starts a new line
                if ((!(seconds > 60) || !(distanceBetween > maxDistance)) && Intrinsics.areEqual(trackPoint2.getSessionId2(), trackPoint.getSessionId2())) {
                    Integer previousFloor = trackPoint2.getFloor2();
                    if (Intrinsics.areEqual(previousFloor, trackPoint.getFloor2()) && Intrinsics.areEqual(trackPoint2.getLevelId2(), trackPoint.getLevelId2())) {
                        startNewLine = false;
                    } else {
                        startNewLine = true;
                    }
                } else {
                    startNewLine = true;
                }
            } else {
                // The first point after startup has nothing to compare with, so it never breaks a
                // line.
                startNewLine = false;
            }
            boolean isAutomotive = trackPoint.getActivity() == ActivityType.Automotive;
            Ref.BooleanRef booleanRef = this.wasAutomotive;
            LineBuilder lineBuilder = this.lineBuilder;
            if (startNewLine) {
                lineBuilder.flushLine();
            } else {
                boolean wasAutomotiveBefore = booleanRef.element;
                // On a mode switch the point is added with the old mode and the line is flushed.
                // The point is then added again below with the new mode, so the two lines share
                // this vertex.
                if (isAutomotive != wasAutomotiveBefore) {
                    lineBuilder.addTrackPoint(trackPoint, wasAutomotiveBefore ? ActivityType.Automotive : ActivityType.Walking);
                    lineBuilder.flushLine();
                }
            }
            // Stationary points are skipped while the previous point was not Automotive. Right
            // after Automotive, a Stationary point is kept and starts a Walking line; later
            // Stationary points are then skipped.
            if (!(!booleanRef.element && trackPoint.getActivity() == ActivityType.Stationary)) {
                lineBuilder.addTrackPoint(trackPoint, !isAutomotive ? ActivityType.Walking : ActivityType.Automotive);
            }
            booleanRef.element = isAutomotive;
            TrackPoint trackPoint3 = lineManager.lastSample;
            ArcGISFeature arcGISFeature = null;
            Feature feature;
            if (trackPoint3 != null) {
                feature = trackPoint3.getFeature();
            } else {
                feature = null;
            }
            if (feature instanceof ArcGISFeature) {
                arcGISFeature = (ArcGISFeature) feature;
            }
            if (arcGISFeature != null) {
                // The previous sample's feature is closed before lastSample is replaced.
                arcGISFeature.close();
            }
            lineManager.lastSample = trackPoint;
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
