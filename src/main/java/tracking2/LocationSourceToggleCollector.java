/*
 * Applies each emitted enabled flag to the tracker. Turning on calls startLocationUpdates; turning
 * off stops the current source unless it is the preferred one, detaches the listener and clears
 * currentSource. Values equal to isStarted are ignored, so duplicate emissions neither restart nor
 * stop updates twice. Each value gets a fresh instance through create, and the body completes
 * without suspending.
 */
package tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.tracks.LocationTracker$1", f = "LocationTracker.kt", l = {}, m = "invokeSuspend")
public final class LocationSourceToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationTracker provider;
    public boolean enabled;

    public LocationSourceToggleCollector(LocationTracker provider, Continuation<? super LocationSourceToggleCollector> completion) {
        super(2, (Continuation) completion);
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LocationSourceToggleCollector) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LocationSourceToggleCollector collector = new LocationSourceToggleCollector(this.provider, (Continuation) completion);
        // Unboxes the emitted value; a null or non-Boolean value throws here.
        collector.enabled = ((Boolean) value).booleanValue();
        return (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean isEnabled = this.enabled;
        LocationTracker trackingProvider = this.provider;
        // Example: with isStarted false, true flips the flag and starts updates; a second true
        // then does nothing.
        if (trackingProvider.isStarted != isEnabled) {
            trackingProvider.isStarted = isEnabled;
            if (isEnabled) {
                trackingProvider.startLocationUpdates();
            } else {
                LocationDataSource currentSource = trackingProvider.currentSource;
                if (currentSource != null) {
                    // Only the sources the tracker made itself are stopped explicitly; the
                    // preferred source is shared with the location alerts and keeps running
                    LocationDataSource pausingSource = currentSource != trackingProvider.preferredSource ? currentSource : null;
                    if (pausingSource != null) {
                        pausingSource.stopAsync();
                    }

                    // The listener is removed whether or not the source was stopped, so the
                    // tracker stops receiving that source's events.
                    currentSource.removeLocationChangedListener(trackingProvider.listener);
                    trackingProvider.currentSource = null;
                }
            }
        }

      return Unit.INSTANCE;
   }
}
