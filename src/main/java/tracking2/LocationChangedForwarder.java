/*
 * Bridges location-data-source callbacks into coroutines: each location change launches
 * handleLocationChanged in the tracker's scope with that event.
 */
package tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import app.editing.CoroutineLauncher;

public final class LocationChangedForwarder implements LocationDataSource.LocationChangedListener {
    public final LocationTracker provider;

    public LocationChangedForwarder(LocationTracker provider) {
        this.provider = provider;
    }

    @Override
    public final void locationChanged(LocationDataSource.LocationChangedEvent it) {
        LocationTracker trackingProvider = this.provider;
        // Each event starts its own coroutine, so the callback returns at once and does not wait
        // for earlier handlers to finish.
        CoroutineLauncher.launch(trackingProvider.scope, null, null, (scope, continuation) -> LocationChangedHandlerKt.handleLocationChanged(trackingProvider, it, continuation), 3);
    }
}
