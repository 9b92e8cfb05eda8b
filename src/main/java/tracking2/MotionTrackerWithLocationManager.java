/*
 * Motion tracker that receives GPS fixes through Android's LocationManager. startTracking and
 * stopTracking each launch a short coroutine on the main dispatcher. That coroutine requests or
 * removes GPS updates using one lazily created TrackingLocationListener, then sets isTracking. The
 * manager is kept only if the GPS provider was enabled at construction; otherwise both coroutines
 * skip the platform calls but still flip isTracking. isTracking is read when a call is made but
 * written only inside the coroutine, so it reflects the last coroutine that ran.
 */
package tracking2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MotionTrackerWithLocationManager extends MotionTracker {

    public final LocationManager locationManager;

    /**
     * Lazy, so the listener is made only when first needed, and the same instance is used for
     * requesting and removing updates, which removeUpdates needs to match.
     */
    public final Lazy<TrackingLocationListener> locationListener;

    public final CoroutineScope coroutineScope;

    public boolean isTracking;

    public MotionTrackerWithLocationManager(Context context, CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;

        LocationManager lm = ContextUtilsKt.getLocationManager(context);
        // Without an enabled GPS provider no location updates are requested
        this.locationManager = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? lm : null;
        LocationListenerProvider locationListenerProvider = new LocationListenerProvider();
        this.locationListener = LazyKt.lazy(locationListenerProvider);
    }

    /**
     * Supplies the lazy value; as an inner class it hands the outer tracker to the new listener.
     */
    final class LocationListenerProvider extends Lambda implements Function0 {
        public LocationListenerProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new TrackingLocationListener(MotionTrackerWithLocationManager.this);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void startTracking() {
        // Already tracking: nothing is launched.
        if (isTracking) {
            return;
        }

        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        StartTrackingContinuation startTrackingContinuation = new StartTrackingContinuation(null);
        // requestLocationUpdates with a listener and no Looper delivers on the calling thread's
        // looper, so the request is made from the main dispatcher.
        CoroutineLauncher.launch(this.coroutineScope, mainDispatcher, null, startTrackingContinuation, 2);
    }

    @DebugMetadata(c = "com.esri.tracks.MotionTrackerWithLocationManager$start$1", f = "MotionTrackerWithLocationManager.kt", l = {}, m = "invokeSuspend")
    final class StartTrackingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

        public StartTrackingContinuation(Continuation<? super StartTrackingContinuation> completion) {
            super(2, (Continuation) completion);
        }

        // The incoming value is ignored; the body needs only the outer tracker.
        @Override
        public final Continuation<Unit> create(Object continuationResult, Continuation<?> completion) {
            return (Continuation) (new StartTrackingContinuation((Continuation) completion));
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((StartTrackingContinuation) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object continuationResult) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(continuationResult);
            LocationManager manager = MotionTrackerWithLocationManager.this.locationManager;
            if (manager != null) {
                // A minimum time of 0 ms and distance of 0 m ask for every fix the provider
                // produces.
                manager.requestLocationUpdates("gps", 0L, 0.0F, (LocationListener) MotionTrackerWithLocationManager.this.locationListener.getValue());
            }

            // Set even when no manager exists, so the tracker reports tracking without receiving
            // fixes.
            MotionTrackerWithLocationManager.this.isTracking = true;
            return Unit.INSTANCE;
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final void stopTracking() {
        // Not tracking: nothing to remove.
        if (!isTracking) {
            return;
        }

        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        StopTrackingContinuation stopTrackingContinuation = new StopTrackingContinuation(null);
        CoroutineLauncher.launch(this.coroutineScope, mainDispatcher, null, stopTrackingContinuation, 2);
    }

    @DebugMetadata(c = "com.esri.tracks.MotionTrackerWithLocationManager$stop$1", f = "MotionTrackerWithLocationManager.kt", l = {}, m = "invokeSuspend")
    final class StopTrackingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

        public StopTrackingContinuation(Continuation<? super StopTrackingContinuation> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object continuationResult, Continuation<?> completion) {
            return (Continuation) (new StopTrackingContinuation((Continuation) completion));
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((StopTrackingContinuation) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object continuationResult) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(continuationResult);
            LocationManager manager = MotionTrackerWithLocationManager.this.locationManager;
            if (manager != null) {
                // getValue returns the same listener that was registered; if none was made yet, it
                // creates one here.
                manager.removeUpdates((LocationListener) MotionTrackerWithLocationManager.this.locationListener.getValue());
            }

            // Cleared even without a manager, mirroring the start path.
            MotionTrackerWithLocationManager.this.isTracking = false;
            return Unit.INSTANCE;
        }
    }
}
