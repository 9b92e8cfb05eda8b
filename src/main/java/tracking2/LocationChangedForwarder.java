package tracking2;

import com.esri.arcgisruntime.location.LocationDataSource;

import app.editing.CoroutineLauncher;

/**
 * Handles each location change in a new coroutine on the provider's scope.
 */
public final class LocationChangedForwarder implements LocationDataSource.LocationChangedListener {
    public final TrackingLocationProvider provider;

    public LocationChangedForwarder(TrackingLocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void locationChanged(LocationDataSource.LocationChangedEvent it) {
        TrackingLocationProvider trackingProvider = this.provider;
        LocationChangedHandler handler = new LocationChangedHandler(trackingProvider, it, null);
        // Mask 3 leaves both context and start mode at defaults, so handlers may run concurrently.
        CoroutineLauncher.launch(trackingProvider.scope, null, null, handler, 3);
    }
}
