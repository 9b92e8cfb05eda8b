/*
 * Turns each NMEA satellites-changed event into a count of satellites in use against satellites
 * reported, and publishes it on the owning provider's mutableSatellites state. The listener holds
 * its InternalLocationProvider and ignores events once that provider's stopped flag is set.
 */
package app.location2;

import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NmeaSatellitesListener implements NmeaLocationDataSource.SatellitesChangedListener {
    public final InternalLocationProvider owner;

    public NmeaSatellitesListener(InternalLocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent event) {
        InternalLocationProvider provider = this.owner;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // Events that arrive after the provider has stopped are dropped, so no count is published
        // after stop.
        if (provider.stopped) return;

        // The total is taken before filtering. For example, 12 reported satellites of which 8 are
        // in use give SatelliteCount(8, 12).
        int size = event.getSatelliteInfos().size();
        List<NmeaSatelliteInfo> satelliteInfos = event.getSatelliteInfos();
        Intrinsics.checkNotNullExpressionValue(satelliteInfos, "satellitesChangedEvent.satelliteInfos");
        ArrayList list = new ArrayList();
        Iterator it = ((Iterable) satelliteInfos).iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((NmeaSatelliteInfo) next).isInUse()) {
                    list.add(next);
                }
            } else {
                // Satellites in use against all satellites reported
                LocationProvider.SatelliteCount satelliteCount = new LocationProvider.SatelliteCount((short) list.size(), (short) size);
                // Both counts are narrowed to short. An empty event publishes (0, 0) rather than
                // keeping the previous count.
                provider.mutableSatellites.setValue(satelliteCount);
                return;
            }
        }
    }
}
