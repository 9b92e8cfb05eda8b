package app.location2;

import android.location.OnNmeaMessageListener;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import kotlin.text.Charsets;

public final class NmeaMessageForwarder implements OnNmeaMessageListener {

    public final InternalLocationProvider owner;
    
    public NmeaMessageForwarder(InternalLocationProvider locationProviderManager2) {
        this.owner = locationProviderManager2;
    }

    @Override
    public final void onNmeaMessage(final String str, long j) {
        InternalLocationProvider locationProviderManager2 = this.owner;
        Intrinsics.checkNotNullParameter(locationProviderManager2, "this$0");
        // Sentences arriving while the NMEA source is not STARTED are dropped, not buffered.
        if (((NmeaLocationDataSource) locationProviderManager2.nmeaLocationDataSource.getValue()).getStatus() == LocationDataSource.Status.STARTED) {
            NmeaLocationDataSource nmeaLocationDataSource = (NmeaLocationDataSource) locationProviderManager2.nmeaLocationDataSource.getValue();
            Intrinsics.checkNotNullExpressionValue(str, "nmeaSentence");
            // The sentence is pushed as UTF-8 bytes, which the NMEA source receives as raw input.
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            nmeaLocationDataSource.pushData(bytes);
        }
    }
    
}
