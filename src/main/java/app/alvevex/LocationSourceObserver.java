package app.alvevex;

import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.Calendar;

@vd.DebugMetadata(c = "com.esri.tracks.alvevex.RaldetorManager$3", f = "RaldetorManager.kt", l = {}, m = "invokeSuspend")
public final class LocationSourceObserver extends vd.SuspendLambda implements be.Function2 {
    public Object location;

    public final RaldetorManager manager;

    public LocationSourceObserver(RaldetorManager manager, td.Continuation<? super LocationSourceObserver> continuation) {
        super(2, (td.Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object y(Object obj) {
        ud.CoroutineSingletons coroutineSingletons = ud.CoroutineSingletons.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        LocationDataSource locationDataSource = (LocationDataSource) this.location;
        RaldetorManager raldetorManager = this.manager;
        // A source equal to the current one is ignored, so the monitors are not restarted for
        // nothing.
        if (!ce.Intrinsics.a(raldetorManager.fallbackDataSource, locationDataSource)) {
            // While tracking is running, the monitors are restarted so that they pick up the new
            // source.
            if (ce.Intrinsics.a(raldetorManager.state.getValue(), RaldetorManager.TrackingState2.RunningState.instance)) {
                RaldetorStateHolder raldetorStateHolder = raldetorManager.tracker;
                // The stop time is read before the restart and put back after it, so the scheduled
                // stop survives the switch.
                Calendar calendar = (Calendar) raldetorStateHolder.observeStopTime().getValue();
                raldetorManager.stopMonitors();
                // Assigned between stop and start, so the new monitors are built on this source.
                raldetorManager.fallbackDataSource = locationDataSource;
                raldetorManager.startMonitors(null);
                raldetorStateHolder.setStopTime(calendar);
            } else {
                // When not running, only the source is stored for the next start.
                raldetorManager.fallbackDataSource = locationDataSource;
            }
        }
        return rd.Unit.a;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((LocationSourceObserver) v((LocationDataSource) obj, (td.Continuation) obj2)).y(rd.Unit.a);
    }

    @Override
    public final td.Continuation<rd.Unit> v(Object obj, td.Continuation<?> continuation) {
        // Each emission gets a fresh instance that holds the emitted source.
        LocationSourceObserver locationSourceObserver = new LocationSourceObserver(this.manager, (td.Continuation) continuation);
        locationSourceObserver.location = obj;
        return (td.Continuation<rd.Unit>) (td.Continuation) locationSourceObserver;
    }
}
