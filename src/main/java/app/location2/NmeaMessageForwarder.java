/*
 * Forwards each NMEA sentence Android reports to the provider's NMEA location data source as UTF-8
 * bytes. This happens only while that source reports STARTED, so sentences arriving before start
 * or after stop are dropped. The message timestamp argument is not used.
 */
package app.location2;

import android.location.OnNmeaMessageListener;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import kotlin.text.Charsets;

public final class NmeaMessageForwarder implements OnNmeaMessageListener {

    public final InternalLocationProvider owner;
    
    public NmeaMessageForwarder(InternalLocationProvider provider) {
        this.owner = provider;
    }

    @Override
    public final void onNmeaMessage(final String str, long j) {
        InternalLocationProvider provider = this.owner;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // getValue builds the source if it does not exist yet, so a message that arrives before
        // the data source is first read creates it here.
        if (((NmeaLocationDataSource) provider.nmeaLocationDataSource.getValue()).getStatus() == LocationDataSource.Status.STARTED) {
            NmeaLocationDataSource nmeaLocationDataSource = (NmeaLocationDataSource) provider.nmeaLocationDataSource.getValue();
            Intrinsics.checkNotNullExpressionValue(str, "nmeaSentence");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            nmeaLocationDataSource.pushData(bytes);
        }
    }
    
}
