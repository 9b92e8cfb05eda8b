/*
 * Streams collected points from live GNSS positions. start shows a status message and observes the
 * shared location LiveData in the given scope, and each emitted fix is run through
 * LocationCollectionJob. A fix is filtered in a fixed order: pause, indoor positioning, staleness,
 * a repeated timestamp, a missing Z, the distance or time interval since the last collected point,
 * and finally accuracy and fix type. A passing fix goes to the listener and becomes the reference
 * for the next interval check, while a rejected one either reports progress, is dropped silently
 * or reports an error. pause and clear only toggle the paused flag, and stop cancels the
 * observation job.
 */
package app.editing;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.auth.AuthSettings;
import app.location2.GnssServices;
import app.location2.PositionFix;
import logging.AppLogger;
import app.map.MapSettingsResolver;
import app.settings.StreamingInterval;
import app.util.LifecycleWaiter;

import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class StreamingCollectionMode implements LocationController {
    public final LocationController.Listener callbacks;
    /**
     * Job returned by observeInScope. stop cancels it but leaves the reference in place.
     */
    public Job collectJob;
    public final Context context;
    /**
     * Last fix actually collected. It is null until the first collection, which is why the first
     * usable fix skips the interval checks.
     */
    public PositionFix lastLocation;
    /**
     * Timestamp of the last fix that got past the pause, indoor and stale checks, used to drop
     * repeated emissions of the same fix; it starts at 0.
     */
    public long lastTimeMillis;
    public final MapSettingsResolver mapSettings;
    /**
     * While true, every fix is dropped silently, without touching lastTimeMillis or lastLocation.
     */
    public boolean paused;
    /**
     * When false, the fix-type requirement is never checked.
     */
    public final boolean requireFixType;
    public final CoroutineScope scope;

    public StreamingCollectionMode(MapSettingsResolver mapSettings, CoroutineScope scope, Application context, EditFeatureCallbacks callbacks, boolean requireFixType) {
        Intrinsics.checkNotNullParameter(mapSettings, "mapSettings");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.mapSettings = mapSettings;
        this.scope = scope;
        this.context = context;
        this.callbacks = callbacks;
        this.requireFixType = requireFixType;
    }

    @Override
    public final void start() {
        LocationController.Listener editFeatureCallbacks = this.callbacks;
        String string = this.context.getResources().getString(R.string.streaming_status);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026.string.streaming_status)");
        editFeatureCallbacks.onStatusMessage(string);
        LiveData locationStateAlias = GnssServices.locationStateAlias;
        StreamingCollectionMode streamingCollectionMode = this;
        // The job's invoke builds a fresh instance through create for each fix, so no per-fix
        // state is shared between emissions.
        this.collectJob = LifecycleWaiter.observeInScope(locationStateAlias, streamingCollectionMode.scope, new LocationCollectionJob(null));
    }

    @Override
    public final void stop() {
        Job job = this.collectJob;
        if (job != null) {
            // cancel(null) uses the default cancellation cause. Calling stop before start does
            // nothing.
            job.cancel(null);
        }
    }

    @Override
    public final void clear() {
        // clear only resumes collection. It keeps lastLocation and lastTimeMillis, so interval
        // checks go on measuring from the last collected point.
        this.paused = false;
    }

    @Override
    public final void pause() {
        this.paused = true;
    }

    @DebugMetadata(c = "com.esri.fieldmaps.editing.StreamingCollectionMode$start$1", f = "StreamingCollectionMode.kt", l = {}, m = "invokeSuspend")
    private final class LocationCollectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the fix passed to create, for this single run.
        public Object L$0;

        public LocationCollectionJob(Continuation<? super LocationCollectionJob> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((LocationCollectionJob) (Object) create((PositionFix) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            LocationCollectionJob job = new LocationCollectionJob((Continuation) continuation);
            job.L$0 = obj;
            return (Continuation<Unit>) (Continuation) job;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            PositionFix it = (PositionFix) this.L$0;
            // A null fix is ignored without any callback.
            if (it != null) {
                StreamingCollectionMode streamingCollectionMode = StreamingCollectionMode.this;
                boolean paused = streamingCollectionMode.paused;
                LocationController.Listener callbacks = streamingCollectionMode.callbacks;
                LocationError e;
                decide:
                {
                    if (paused) {
                        e = LocationError.None;
                    } else if (Boolean.TRUE.equals(GnssServices.indoorsState.getValue())) {
                        e = LocationError.IpsLocation;
                    } else if (it.isStale()) {
                        CoroutineScope loggerScope = AppLogger.scope;
                        AppLogger.debug("Streaming: stale location", AppLogger.LogCategory.Editing, 4);
                        e = LocationError.StaleLocation;
                    } else {
                        long timeInMillis = it.getTimeStamp().getTimeInMillis();
                        // A fix with the same timestamp as the previous one that got this far is
                        // dropped silently. For example, the same stamp emitted twice is
                        // considered only once.
                        if (streamingCollectionMode.lastTimeMillis == timeInMillis) {
                            CoroutineScope loggerScope = AppLogger.scope;
                            AppLogger.debug("Streaming: duplicate time", AppLogger.LogCategory.Editing, 4);
                            e = LocationError.None;
                        } else {
                            // The timestamp is recorded before the Z check, so a fix without Z
                            // still counts as seen, and a repeat of it is not reported a second
                            // time.
                            streamingCollectionMode.lastTimeMillis = timeInMillis;
                            if (!it.getPosition().hasZ()) {
                                CoroutineScope loggerScope = AppLogger.scope;
                                AppLogger.debug("Streaming: no Z value", AppLogger.LogCategory.Editing, 4);
                                e = LocationError.NoZValue;
                            } else {
                                PositionFix lastLoc = streamingCollectionMode.lastLocation;
                                MapSettingsResolver mapSettingsResolver = streamingCollectionMode.mapSettings;
                                if (lastLoc != null) {
                                    // The last point is projected into the current fix's spatial
                                    // reference so the distance compares like with like. A
                                    // projection that does not yield a Point drops the fix
                                    // silently.
                                    Geometry project = GeometryEngine.project(lastLoc.getPosition(), it.getPosition().getSpatialReference());
                                    Point point;
                                    if (project instanceof Point) {
                                        point = (Point) project;
                                    } else {
                                        point = null;
                                    }
                                    if (point == null) {
                                        e = LocationError.None;
                                        break decide;
                                    }
                                    double distanceGeodetic = GeometryEngine.distanceGeodetic(point, it.getPosition(),
                                            new LinearUnit(LinearUnitId.METERS), new AngularUnit(AngularUnitId.DEGREES),
                                            GeodeticCurveType.GEODESIC).getDistance();
                                    // Distance mode: a move shorter than the configured distance
                                    // reports partial progress and the fix is dropped. For
                                    // example, 3 m against a 5 m setting gives 0.6.
                                    if (mapSettingsResolver.getStreamingIntervalOption().getValue() == StreamingInterval.Distance) {
                                        StateFlow stateFlow = mapSettingsResolver.getStreamingDistance();
                                        if (distanceGeodetic < ((Number) stateFlow.getValue()).doubleValue()) {
                                            callbacks.onAccuracyProgress(distanceGeodetic / ((Number) stateFlow.getValue()).doubleValue());
                                            e = LocationError.None;
                                            break decide;
                                        }
                                    } else {
                                        // Time mode uses whole seconds from integer division, so
                                        // 4500 ms becomes 4. With a 10-second interval the
                                        // progress is 0.4 and the fix is dropped. The interval is
                                        // compared as an int but divided as a double.
                                        long seconds = (timeInMillis - lastLoc.getTimeStamp().getTimeInMillis()) / 1000;
                                        StateFlow stateFlow2 = mapSettingsResolver.getStreamingTime();
                                        if (seconds < ((Number) stateFlow2.getValue()).intValue()) {
                                            callbacks.onAccuracyProgress(seconds / ((Number) stateFlow2.getValue()).doubleValue());
                                            e = LocationError.None;
                                            break decide;
                                        }
                                        // Skips points that have not moved beyond half the reported accuracy.
                                        if (distanceGeodetic < it.getVerticalAccuracy() / 2) {
                                            // This movement check applies only in time mode, and
                                            // it still reports progress as complete.
                                            callbacks.onAccuracyProgress(1.0);
                                            e = LocationError.None;
                                            break decide;
                                        }
                                    }
                                }
                                // Reached by the first usable fix and by any fix that cleared the
                                // interval checks.
                                if (!AuthSettings.isAccurate(it, mapSettingsResolver)) {
                                    CoroutineScope loggerScope = AppLogger.scope;
                                    AppLogger.debug("Streaming: insufficient accuracy", AppLogger.LogCategory.Editing, 4);
                                    e = LocationError.InsufficientAccuracy;
                                } else if (streamingCollectionMode.requireFixType && !AuthSettings.hasRequiredFixType(it, mapSettingsResolver)) {
                                    CoroutineScope loggerScope = AppLogger.scope;
                                    AppLogger.debug("Streaming: insufficient fix type", AppLogger.LogCategory.Editing, 4);
                                    e = LocationError.InsufficientFixType;
                                } else {
                                    // Only here does lastLocation move, so the next interval is
                                    // measured from the last collected point rather than the last
                                    // received fix.
                                    callbacks.onAccuracyProgress(1.0);
                                    streamingCollectionMode.lastLocation = it;
                                    callbacks.onPointCollected(it);
                                    e = LocationError.None;
                                }
                            }
                        }
                    }
                }
                // None covers both collected points and silent drops; every other result goes to
                // onError.
                if (e != LocationError.None) {
                    callbacks.onError(e);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
