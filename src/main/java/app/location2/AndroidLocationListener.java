/*
 * Receives fixes from Android's LocationManager for an InternalLocationProvider. Each fix that
 * passes the filter becomes a GnssLocation, which is published on the provider's location flow,
 * and its satellite counts go to the satellite flow. The status and provider-enable callbacks only
 * check their arguments.
 */
package app.location2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidLocationListener implements LocationListener {

    public final InternalLocationProvider owner;
    
    public AndroidLocationListener(InternalLocationProvider provider) {
        this.owner = provider;
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override 
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override 
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public final void onLocationChanged(Location androidLocation) {
        Intrinsics.checkNotNullParameter(androidLocation, "androidLocation");
        // The flag must be set before createGnssLocation runs, because that method reads it to
        // mark the fix STANDARD or INVALID.
        this.owner.locationAccepted = this.owner.isLocationAcceptable(androidLocation);
        // With forceUpdates off, every fix is published, and an unacceptable one is marked
        // INVALID.
        if (this.owner.isLocationAcceptable(androidLocation) || !this.owner.forceUpdates) {
            GnssLocation createGnssLocation = InternalLocationProvider.createGnssLocation(this.owner, androidLocation);
            this.owner.mutableLocation.setValue(createGnssLocation);
            this.owner.mutableSatellites.setValue(new LocationProvider.SatelliteCount(createGnssLocation.satellitesInUse, createGnssLocation.satellitesInView));
        }
    }
}
