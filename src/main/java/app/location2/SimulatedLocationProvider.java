/*
 * Simulates a GNSS receiver: it looks up a simulated GPS device by name in the current user's
 * device list and publishes that device's configured position, accuracy, dilution and satellite
 * values. A one-second ticker counts ticksUntilRefresh down and publishes when it reaches zero. A
 * device-list observer resets the countdown and publishes at once. Both paths publish only while
 * connectionState is Connected and the device is active. Each publish writes the location first
 * and then a satellite count taken from it.
 */
package app.location2;

import android.annotation.SuppressLint;
import android.content.Context;

import app.editing.CoroutineLauncher;
import app.portal.CoordinateStrings;
import app.account.UserService;
import app.settings3.SettingsRepository;
import app.util.LifecycleWaiter;


import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public final class SimulatedLocationProvider implements LocationProvider {
    /**
     * Stored for reference; both collectors are already launched in this scope by the constructor.
     */
    public final CoroutineScope scope;
    public final String deviceName;
    /**
     * locationState and locationFlow are one flow, and satelliteState and satelliteFlow are
     * another. publishLocation writes both, getLocation and getSatellites expose them, and both
     * start null.
     */
    public final MutableStateFlow<GnssLocation> locationState;
    public final MutableStateFlow<GnssLocation> locationFlow;
    public final MutableStateFlow<SatelliteCount> satelliteState;
    public final MutableStateFlow<SatelliteCount> satelliteFlow;
    /**
     * connectionState and connectionFlow are one flow. It starts as Enabled, becomes Connected in
     * start and Disconnected in stop, and the collectors publish only while it is Connected.
     */
    public final MutableStateFlow<ProviderState> connectionState;
    public final MutableStateFlow<ProviderState> connectionFlow;
    /**
     * Seconds left before the next timed publish. It is reloaded from getRefreshPeriod on start,
     * on each device-list change and whenever it reaches 0.
     */
    public int ticksUntilRefresh;

    /**
     * Requires a signed-in user, because subscribing to the device list calls getUserContent,
     * which throws without one. applicationContext is only null-checked.
     */
    public SimulatedLocationProvider(final CoroutineScope coroutineScope, final Context applicationContext, final String deviceName) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(deviceName, "simulatedDeviceName");
        this.scope = coroutineScope;
        this.deviceName = deviceName;
        this.locationState = StateFlowKt.MutableStateFlow(null);
        this.locationFlow = this.locationState;
        this.satelliteState = StateFlowKt.MutableStateFlow(null);
        this.satelliteFlow = this.satelliteState;
        this.connectionState = StateFlowKt.MutableStateFlow(ProviderState.Enabled);
        this.connectionFlow = this.connectionState;

        // Both arguments are 1000 ms, so the ticker emits about once a second.
        final Flow tickerFlow = app.ui.FlowKt.tickerFlow(TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L));
        // Each second counts down and publishes the device's position when the countdown reaches zero
        @DebugMetadata(c = "com.esri.mapping.tools.location.SimulatedLocationProvider$locationTicker$1", f = "SimulatedLocationProvider.kt", l = {}, m = "invokeSuspend")
        final class LocationTicker extends SuspendLambda implements Function2<Object, Object, Object> {
            public LocationTicker(Continuation<? super LocationTicker> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((LocationTicker) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LocationTicker((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                SimulatedGpsDevice simulatedGpsDevice;
                boolean isActive;
                // The device is found again on each tick, so changing it in the settings takes
                // effect on the next second.
                if (SimulatedLocationProvider.this.connectionState.getValue() == ProviderState.Connected && (simulatedGpsDevice = SimulatedLocationProvider.this.findSimulatedDevice()) != null) {
                    isActive = simulatedGpsDevice.isActive;
                } else {
                    isActive = false;
                }
                if (!isActive) {
                    return Unit.INSTANCE;
                }
                // With secondsSinceLastUpdate 5, the count goes 5, 4, 3, 2, 1, 0. At 0 it is
                // reloaded to 5 and the position is published, once per five ticks. The floor at 0
                // keeps the counter from going negative.
                int oldValue = SimulatedLocationProvider.this.ticksUntilRefresh;
                SimulatedLocationProvider.this.ticksUntilRefresh = Math.max(oldValue - 1, 0);
                if (SimulatedLocationProvider.this.ticksUntilRefresh == 0) {
                    SimulatedLocationProvider.this.ticksUntilRefresh = SimulatedLocationProvider.this.getRefreshPeriod();
                    publishLocation(SimulatedLocationProvider.this);
                }
                return Unit.INSTANCE;
            }
        }
        // invoke creates a fresh instance and runs its body, which never suspends and so always
        // completes in the same call.
        Function2 tickerCollector = new LocationTicker(null);
        CoroutineLauncher.launchIn(FlowKt.onEach(tickerFlow, tickerCollector), coroutineScope);

        // When the device list changes, restarts the countdown and publishes the position at once
        @DebugMetadata(c = "com.esri.mapping.tools.location.SimulatedLocationProvider$1", f = "SimulatedLocationProvider.kt", l = {}, m = "invokeSuspend")
        final class LocationListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public LocationListCollector(Continuation<? super LocationListCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((LocationListCollector) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LocationListCollector((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Resetting before the active check means a list change always starts a full new
                // period, even when nothing is published.
                SimulatedLocationProvider.this.ticksUntilRefresh = SimulatedLocationProvider.this.getRefreshPeriod();
                SimulatedGpsDevice simulatedGpsDevice;
                boolean isActive;
                if (SimulatedLocationProvider.this.connectionState.getValue() == ProviderState.Connected && (simulatedGpsDevice = SimulatedLocationProvider.this.findSimulatedDevice()) != null) {
                    isActive = simulatedGpsDevice.isActive;
                } else {
                    isActive = false;
                }
                if (isActive) publishLocation(SimulatedLocationProvider.this);
                return Unit.INSTANCE;
            }
        }
        Function2 listCollector = new LocationListCollector(null);
        // Observes the user's device-list state flow as LiveData in the given scope, so an edited
        // device is published at once.
        LifecycleWaiter.observeInScope(androidx.lifecycle.FlowLiveDataConversions.asLiveData(getUserContent().getGpsDevicesState()), coroutineScope, listCollector);
    }

    /**
     * Builds a GnssLocation from the named device and stores it together with its satellite count.
     * It returns with nothing written when the device is missing, its location string does not
     * parse or the point is not finite, which leaves the previous values in both flows.
     */
    public static final void publishLocation(SimulatedLocationProvider simulatedLocationProvider) {
        GnssLocation gnssLocation = null;
        final SimulatedGpsDevice findSimulatedDevice = simulatedLocationProvider.findSimulatedDevice();
        if (findSimulatedDevice != null) {
            final Point location;
            try {
                // The device's latitude-longitude string is parsed into the active profile's
                // source spatial reference.
                location = CoordinateFormatter.fromLatitudeLongitude(findSimulatedDevice.location, simulatedLocationProvider.getUserContent().getActiveLocationProfile().sourceSpatialReference);
            } catch (Exception e) {
                // An unparsable position publishes nothing
                return;
            }
            Intrinsics.checkNotNullExpressionValue(location, "point");
            if (CoordinateStrings.INSTANCE.isFinite(location)) {
                // With a known geoid separation the altitude is reduced to mean sea level
                final double dDoubleValue = Float.isNaN(findSimulatedDevice.geoidSeparation) ? findSimulatedDevice.altitude : findSimulatedDevice.altitude - findSimulatedDevice.geoidSeparation;
                final AltitudeType altitudeType = Float.isNaN(findSimulatedDevice.geoidSeparation) ? AltitudeType.Hae : AltitudeType.Msl;
                // The timestamp is the moment of publishing.
                final Calendar instance = Calendar.getInstance();
                final double horizontalAccuracy = findSimulatedDevice.horizontalAccuracy;
                final double verticalAccuracy = findSimulatedDevice.verticalAccuracy;
                final NmeaAccuracyType accuracyType = findSimulatedDevice.accuracyType;
                final double speed = findSimulatedDevice.speed;
                final double course = findSimulatedDevice.course;
                final short satellitesInView = findSimulatedDevice.satellitesInView;
                final short satellitesInUse = findSimulatedDevice.satellitesInUse;
                final float geoidSeparation = findSimulatedDevice.geoidSeparation;
                final float pdop = findSimulatedDevice.pdop;
                final float hdop = findSimulatedDevice.hdop;
                final float vdop = findSimulatedDevice.vdop;
                final float dgpsAge = findSimulatedDevice.dgpsAge;
                final NmeaFixType fixType = findSimulatedDevice.fixType;
                final int stationID = findSimulatedDevice.stationID;
                final String name = findSimulatedDevice.name;
                final LocationSourceType simulated = LocationSourceType.Simulated;
                final double d = location.getX();
                final double d2 = location.getY();
                final SpatialReference spatialReference = simulatedLocationProvider.getUserContent().getActiveLocationProfile().sourceSpatialReference;
                // Unlike the parsed point, the rebuilt point carries the adjusted altitude as z.
                final Point pointCreatePoint = new Point(d, d2, dDoubleValue, spatialReference);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // Every value of the simulated device is copied through, including the raw
                // geoidSeparation and the device name. The last three fields are left null.
                gnssLocation = new GnssLocation(
                        pointCreatePoint,
                        instance,
                        horizontalAccuracy,
                        verticalAccuracy,
                        speed,
                        course,
                        pdop,
                        hdop,
                        vdop,
                        dgpsAge,
                        stationID,
                        fixType,
                        satellitesInUse,
                        satellitesInView,
                        accuracyType,
                        geoidSeparation,
                        altitudeType,
                        name,
                        simulated,
                        null,
                        null,
                        null
                );
            }
        }
        if (gnssLocation != null) {
            // The location is written before the satellite count, so a collector of both flows can
            // see the new location with the previous count for a moment.
            simulatedLocationProvider.locationState.setValue(gnssLocation);
            // The count is taken from the location just built, with in use first and in view
            // second, so the two flows agree.
            SatelliteCount satelliteCount = new SatelliteCount(gnssLocation.satellitesInUse, gnssLocation.satellitesInView);
            simulatedLocationProvider.satelliteState.setValue(satelliteCount);
        }
    }

    @Override
    public Object start(Continuation<? super StartResult> continuation) {
        // The first timed publish waits a full refresh period after start. Success is returned
        // immediately without suspending.
        this.ticksUntilRefresh = getRefreshPeriod();
        this.connectionState.setValue(ProviderState.Connected);
        return StartResult.Success.instance;
    }

    @Override
    public MutableStateFlow<ProviderState> getState() {
        return this.connectionFlow;
    }

    @Override
    public MutableStateFlow<GnssLocation> getLocation() {
        return this.locationFlow;
    }

    @Override
    public MutableStateFlow<SatelliteCount> getSatellites() {
        return this.satelliteFlow;
    }

    /**
     * Returns the first SimulatedGpsDevice whose name equals deviceName, or null when there is
     * none. Devices of other types are skipped even if their names match.
     */
    public final SimulatedGpsDevice findSimulatedDevice() {
        Object next;
        Iterator it = ((Iterable) getUserContent().getGpsDevicesState().getValue()).iterator();
        while (true) {
            next = null;
            if (!it.hasNext()) {
                break;
            }
            next = it.next();
            GpsDevice gpsDevice = (GpsDevice) next;
            if ((gpsDevice instanceof SimulatedGpsDevice) && Intrinsics.areEqual(((SimulatedGpsDevice) gpsDevice).name, this.deviceName)) break;
        }
        if (next instanceof SimulatedGpsDevice) {
            return (SimulatedGpsDevice) next;
        }
        return null;
    }

    /**
     * secondsSinceLastUpdate with a floor of 1. A missing device or a value of 0 or less gives 1
     * second.
     */
    public final int getRefreshPeriod() {
        SimulatedGpsDevice findSimulatedDevice = findSimulatedDevice();
        return Math.max(findSimulatedDevice != null ? findSimulatedDevice.secondsSinceLastUpdate : 1, 1);
    }

    /**
     * Looked up on every call, so it follows the current user. It throws IllegalArgumentException
     * when nobody is signed in.
     */
    public final SettingsRepository getUserContent() {
        UserService.INSTANCE.getClass();
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return user.getUserSettings();
    }

    @Override
    public void stop() {
        // Publishing stops because the collectors require Connected. The last location and
        // satellite count remain in their flows.
        this.connectionState.setValue(ProviderState.Disconnected);
    }
}
