/*
 * Listener that turns each location event from an ArcGIS LocationDataSource into a GnssLocation,
 * tagged with the given name and the GST NMEA accuracy type. It publishes the fix on the owning
 * GpxSimulatedLocationProvider's mutableDataFlow. It then publishes the fix's in-use and in-view
 * satellite counts on mutableErrorFlow.
 */
package app.location2;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaAccuracyType;

import kotlin.jvm.internal.Intrinsics;

public final class LocationChangedHandler implements LocationDataSource.LocationChangedListener {
    public final String name;
    public final GpxSimulatedLocationProvider owner;

    public LocationChangedHandler(String name, GpxSimulatedLocationProvider owner) {
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final void locationChanged(LocationDataSource.LocationChangedEvent locationChangedEvent) {
        String str = this.name;
        Intrinsics.checkNotNullParameter(str, "$name");
        GpxSimulatedLocationProvider gpxSimulatedLocationProvider = this.owner;
        Intrinsics.checkNotNullParameter(gpxSimulatedLocationProvider, "this$0");
        LocationDataSource.Location location = locationChangedEvent.getLocation();
        Intrinsics.checkNotNullExpressionValue(location, "locationChangedEvent.location");
        GnssLocation it = new GnssLocation(location, str, NmeaAccuracyType.GST);
        // The fix is set before the counts, so when new counts appear the data flow already holds
        // this fix or a later one.
        gpxSimulatedLocationProvider.mutableDataFlow.setValue(it);
        short s = it.satellitesInUse;
        short s2 = it.satellitesInView;
        gpxSimulatedLocationProvider.mutableErrorFlow.setValue(new LocationProvider.SatelliteCount(s, s2));
    }
}
