/*
 * Puts the device's LocationManager GPS feed behind the LocationProvider interface. Starting
 * checks the fine-location permission, then registers AndroidLocationListener for fixes and
 * NmeaMessageForwarder for NMEA sentences on the main looper. It then starts the lazily built NMEA
 * data source and publishes it through dataSourceFlow and updates. The listeners work through this
 * object's public fields; for example, locationAccepted is written for each fix and read when
 * building a GnssLocation. The state flow moves from Connecting to Connected, or to Disconnected
 * on a failed start or on stop, and reset is stop, clearing the flows, then start again.
 */
package app.location2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The device's own GNSS receiver (the internal location provider), read through Android's
 * LocationManager: each fix becomes a GnssLocation, and the receiver's NMEA sentences feed the
 * NMEA location data source that this provider publishes as its data source.
 */
@SuppressLint("MissingPermission")
public class InternalLocationProvider implements LocationProvider {

    public final Context context;
    /**
     * Passed unchanged to requestLocationUpdates as the minimum distance in metres.
     */
    public final float minDistance;
    /**
     * Passed unchanged to requestLocationUpdates as the minimum interval in milliseconds.
     */
    public final long minTime;
    /**
     * Copied into every GnssLocation this provider builds.
     */
    public final String name;
    /** When on, fixes that fail isLocationAcceptable are not published. */
    public final boolean forceUpdates;
    /**
     * Written by AndroidLocationListener for each fix just before createGnssLocation reads it.
     */
    public boolean locationAccepted;
    /** Set while the provider is stopped; NMEA events arriving then are dropped. */
    public boolean stopped = true;

    public final MutableStateFlow<GnssLocation> mutableLocation = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<SatelliteCount> mutableSatellites = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<ProviderState> mutableState = StateFlowKt.MutableStateFlow(ProviderState.Enabled);
    /**
     * Stays null until the first successful start.
     */
    public final MutableStateFlow<LocationDataSource> dataSourceFlow = StateFlowKt.MutableStateFlow(null);
    /** Emits each time dataSourceFlow gets a new source, so the manager publishes it again. */
    public final MutableSharedFlow<Unit> updates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * Built on the first getValue, which comes from the first start or the first forwarded NMEA
     * message.
     */
    public final Lazy<NmeaLocationDataSource> nmeaLocationDataSource = LazyKt.lazy(() -> {
        NmeaLocationDataSource source = new NmeaLocationDataSource(SpatialReferences.getWgs84());
        // The parsed NMEA fixes and satellite reports feed this provider's flows.
        source.addLocationChangedListener(new NmeaLocationListener(this));
        source.addSatellitesChangedListener(new NmeaSatellitesListener(this));
        return source;
    });

    /**
     * Single instances are kept so stop can unregister the same objects it registered.
     */
    public final AndroidLocationListener locationListener = new AndroidLocationListener(this);
    public final NmeaMessageForwarder nmeaListener = new NmeaMessageForwarder(this);

    public InternalLocationProvider(AppCompatActivity activity, float minDistance, long minTime, String name, boolean forceUpdates) {
        // The application context is kept rather than the activity.
        this.context = activity.getApplicationContext();
        this.minDistance = minDistance;
        this.minTime = minTime;
        this.name = name;
        this.forceUpdates = forceUpdates;
    }

    @Override
    public MutableStateFlow getLocation() {
        return mutableLocation;
    }

    @Override
    public MutableStateFlow getSatellites() {
        return mutableSatellites;
    }

    @Override
    public MutableStateFlow getState() {
        return mutableState;
    }

    @Override
    public Object start(Continuation<? super StartResult> continuation) {
        return startRequestingLocationUpdates(continuation);
    }

    /**
     * A fix is acceptable when it comes from the GPS receiver and carries an accuracy.
     */
    public boolean isLocationAcceptable(Location location) {
        // Example: a fix from the network provider, or a GPS fix without accuracy, is rejected.
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) && location.hasAccuracy();
    }

    public static GnssLocation createGnssLocation(InternalLocationProvider owner, Location location) {
        // The fix time in epoch milliseconds goes into a Calendar in the default time zone.
        Calendar timeStamp = Calendar.getInstance();
        timeStamp.setTimeInMillis(location.getTime());
        Point position = new Point(location.getLongitude(), location.getLatitude(), location.getAltitude(), SpatialReferences.getWgs84());
        // If the extras bundle or its satellites key is missing, the count is 0; the same count is
        // used for both in-use and in-view.
        short satellites = 0;
        if (location.getExtras() != null) {
            satellites = (short) location.getExtras().getInt("satellites", 0);
        }
        // Vertical accuracy is NaN when the fix has none. The fix type is STANDARD only when the
        // latest fix passed isLocationAcceptable.
        return new GnssLocation(position, timeStamp, location.getAccuracy(),
                location.hasVerticalAccuracy() ? location.getVerticalAccuracyMeters() : Double.NaN,
                location.getSpeed(), location.getBearing(), Float.NaN, Float.NaN, Float.NaN, Float.NaN, 0,
                owner.locationAccepted ? NmeaFixType.STANDARD : NmeaFixType.INVALID, satellites, satellites,
                NmeaAccuracyType.UNKNOWN, 0f, AltitudeType.Hae, owner.name, LocationSourceType.LocationManager,
                location.getLatitude(), location.getLongitude());
    }

    /**
     * Asks LocationManager for GPS fixes and NMEA sentences; without the fine location permission
     * the provider stays disconnected and the start fails.
     */
    public Object startRequestingLocationUpdates(Continuation<? super StartResult> continuation) {
        // The permission is checked first, so no listener is registered when it is missing.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mutableState.setValue(ProviderState.Disconnected);
            return new StartResult.Failure(new SecurityException("Location permission not granted."));
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mutableState.setValue(ProviderState.Connecting);
        stopped = false;
        // Both registrations deliver on the main looper, so the listeners run on the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, locationListener, Looper.getMainLooper());
        locationManager.addNmeaListener(nmeaListener, new Handler(Looper.getMainLooper()));
        NmeaLocationDataSource nmeaSource = nmeaLocationDataSource.getValue();
        // A source that is already running after an earlier start is not started again.
        if (nmeaSource.getStatus() != LocationDataSource.Status.STARTED) {
            nmeaSource.startAsync();
        }
        // The source is published before the signal, so a collector reacting to updates reads the
        // new value.
        dataSourceFlow.setValue(nmeaSource);
        updates.tryEmit(Unit.INSTANCE);
        mutableState.setValue(ProviderState.Connected);
        // The method returns without suspending; the continuation is never used.
        return StartResult.Success.instance;
    }

    @Override
    public void stop() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
        locationManager.removeNmeaListener(nmeaListener);
        stopped = true;
        // The NMEA source is stopped only if it was ever built, which avoids creating it just to
        // stop it.
        if (nmeaLocationDataSource.isInitialized()) {
            nmeaLocationDataSource.getValue().stopAsync();
        }
        mutableState.setValue(ProviderState.Disconnected);
    }

    /**
     * Drops the last fix and asks LocationManager for updates again; does not suspend.
     */
    public Object reset(Continuation<? super Unit> continuation) {
        stop();
        mutableLocation.setValue(null);
        mutableSatellites.setValue(null);
        // A null continuation is accepted because the method never uses it. The result is ignored,
        // so a missing permission leaves the state Disconnected.
        startRequestingLocationUpdates(null);
        return Unit.INSTANCE;
    }

    // startRequestingLocationUpdates 挂起后的续体，恢复时重新进入该函数
    @DebugMetadata(c = "com.esri.mapping.tools.location.InternalLocationProvider", f = "InternalLocationProvider.kt", l = {246,
            248}, m = "startRequestingLocationUpdates")
    public static final class StartUpdatesContinuation extends ContinuationImpl {

        public InternalLocationProvider savedOwner;
        public Object result;
        public int continuationLabel;

        public final InternalLocationProvider owner;

        public StartUpdatesContinuation(InternalLocationProvider manager, Continuation completion) {
            super((Continuation) completion);
            this.owner = manager;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            // Stores the resume value, sets the top bit of continuationLabel, and re-enters
            // startRequestingLocationUpdates with itself as the continuation.
            this.result = o;
            this.continuationLabel |= -2147483648;
            return this.owner.startRequestingLocationUpdates(this);
        }
    }

}
