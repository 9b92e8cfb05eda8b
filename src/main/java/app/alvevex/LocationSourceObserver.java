/*
 * Coroutine body that runs for each LocationDataSource handed to it and switches the manager's
 * fallbackDataSource to that source. create builds a fresh instance holding the same manager and
 * stores the emitted value in location; invoke then runs invokeSuspend on it. A source equal to
 * the current one changes nothing. While the manager is in RunningState, the monitors are
 * restarted around the swap. Otherwise only the field is updated.
 */
package app.alvevex;

import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.Calendar;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.alvevex.RaldetorManager$3", f = "RaldetorManager.kt", l = {}, m = "invokeSuspend")
public final class LocationSourceObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object location;

    public final RaldetorManager manager;

    public LocationSourceObserver(RaldetorManager manager, kotlin.coroutines.Continuation<? super LocationSourceObserver> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LocationDataSource locationDataSource = (LocationDataSource) this.location;
        RaldetorManager raldetorManager = this.manager;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(raldetorManager.fallbackDataSource, locationDataSource)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(raldetorManager.state.getValue(), RaldetorManager.TrackingState.RunningState.INSTANCE)) {
                RaldetorStateHolder raldetorStateHolder = raldetorManager.tracker;
                // The stop time is read before the restart and written back after it, so the stop
                // time from before the swap survives the restart.
                Calendar calendar = (Calendar) raldetorStateHolder.observeStopTime().getValue();
                raldetorManager.stopMonitors();
                // The new source is set between stop and start, so startMonitors runs with it
                // already in place.
                raldetorManager.fallbackDataSource = locationDataSource;
                raldetorManager.startMonitors(null);
                raldetorStateHolder.setStopTime(calendar);
            } else {
                // Not running: the source is only recorded, with no monitor restart.
                raldetorManager.fallbackDataSource = locationDataSource;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationSourceObserver) (Object) create((LocationDataSource) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        LocationSourceObserver locationSourceObserver = new LocationSourceObserver(this.manager, (kotlin.coroutines.Continuation) continuation);
        locationSourceObserver.location = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) locationSourceObserver;
    }
}
