/*
 * Turns each NMEA satellites-changed event into a SatelliteCount of satellites in use versus
 * satellites reported. It publishes that count through the owning BluetoothLocationProvider's
 * mutableSatellites, one new count per event.
 */
package app.location2;

import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Listener updating satellites state from NMEA data
public final class SatellitesListener implements
        NmeaLocationDataSource.SatellitesChangedListener {

    public final BluetoothLocationProvider owner;

    public SatellitesListener(BluetoothLocationProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent event) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Count total satellites
        int total = event.getSatelliteInfos().size();

        // Count satellites in use
        List<NmeaSatelliteInfo> infos = event.getSatelliteInfos();
        Intrinsics.checkNotNullExpressionValue(
                infos, "satellitesChangedEvent.satelliteInfos"
        );
        Iterable<NmeaSatelliteInfo> iterable = infos;
        // Filters the same list by isInUse. For example, 12 reported satellites with 8 in use
        // publish SatelliteCount(8, 12), with the in-use count first.
        Collection<NmeaSatelliteInfo> inUseInfos = new ArrayList<>();
        for (NmeaSatelliteInfo info : iterable) {
            if (info.isInUse()) {
                inUseInfos.add(info);
            }
        }
        // Both counts are narrowed to short when the SatelliteCount is built, which keeps only the
        // low 16 bits of each.
        int inUse = inUseInfos.size();

        // Publish satellite count
        LocationProvider.SatelliteCount count = new LocationProvider.SatelliteCount((short) inUse, (short) total);
        owner.mutableSatellites.setValue(count);
    }
}
