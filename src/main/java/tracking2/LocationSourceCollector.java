/*
 * Reacts each time a new preferred location data source is emitted. It detaches the tracker from
 * its current source, stopping that source first if it is a motion-tracker source, then records
 * the new one as preferred and restarts updates if tracking is on. create copies the emitted
 * source into a fresh instance before invokeSuspend runs, and the body never suspends. It shares
 * the tracker's currentSource, preferredSource, listener and isStarted fields with
 * LocationSourceToggleCollector.
 */
package tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import app.alvevex.MotionTrackerLocationDataSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.tracks.LocationTracker$2", f = "LocationTracker.kt", l = {}, m = "invokeSuspend")
public final class LocationSourceCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationTracker provider;
    public Object source;

    public LocationSourceCollector(LocationTracker provider, Continuation<? super LocationSourceCollector> completion) {
        super(2, (Continuation) completion);
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each emission builds a new instance through create, so one value's source field is never
        // reused for the next.
        return ((LocationSourceCollector) (Object) this.create((LocationDataSource) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LocationSourceCollector collector = new LocationSourceCollector(this.provider, (Continuation) completion);
        collector.source = value;
        return (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        LocationDataSource newSource = (LocationDataSource) this.source;
        LocationTracker trackingProvider = this.provider;
        // Detaching before switching means the listener is not left on the old source, and
        // currentSource is cleared so no stale reference survives.
        LocationDataSource currentSource = trackingProvider.currentSource;
        if (currentSource != null) {
            // Only motion tracker sources are stopped explicitly
            LocationDataSource pausingSource = currentSource instanceof MotionTrackerLocationDataSource ? currentSource : null;
            if (pausingSource != null) {
                pausingSource.stopAsync();
            }

            currentSource.removeLocationChangedListener(trackingProvider.listener);
            trackingProvider.currentSource = null;
        }

        // The new source is recorded even while tracking is off; updates restart only when
        // isStarted is true.
        trackingProvider.preferredSource = newSource;
        if (trackingProvider.isStarted) {
            trackingProvider.startLocationUpdates();
        }

      return Unit.INSTANCE;
   }
}
