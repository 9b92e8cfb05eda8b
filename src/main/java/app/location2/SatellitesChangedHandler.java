/*
 * Turns each NMEA satellites update from the data source into a SatelliteCount on the owning
 * TCP/IP provider. The provider's lazily built NmeaLocationDataSource registers it, and each event
 * replaces the value of the provider's satellite flow.
 */
package app.location2;

import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SatellitesChangedHandler implements NmeaLocationDataSource.SatellitesChangedListener {
    public final TcpIpLocationProvider provider;

    public SatellitesChangedHandler(TcpIpLocationProvider provider) {
        this.provider = provider;
    }

    @Override // com.esri.arcgisruntime.location.NmeaLocationDataSource.SatellitesChangedListener
    public final void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent satellitesChangedEvent) {
        TcpIpLocationProvider tcpIpLocationProvider = this.provider;
        int totalCount = satellitesChangedEvent.getSatelliteInfos().size();
        List<NmeaSatelliteInfo> satelliteInfos = satellitesChangedEvent.getSatelliteInfos();
        ArrayList satellitesInUse = new ArrayList();
        Iterator iterator = satelliteInfos.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((NmeaSatelliteInfo) next).isInUse()) {
                satellitesInUse.add(next);
            }
        }
        // Both counts are narrowed to short; for example, 12 reported satellites of which 8 are in
        // use publish inUse 8 and inView 12.
        tcpIpLocationProvider.mutableSatellites.setValue(new LocationProvider.SatelliteCount((short) satellitesInUse.size(), (short) totalCount));
    }
}
