/*
 * Simulates an indoor positioning source: it looks up a simulated device by name in the current
 * user's device list and publishes that device's configured position as a GnssLocation. Two
 * collectors started in the constructor drive publishing. A one-second ticker counts
 * ticksUntilRefresh down and publishes when it reaches zero. A device-list observer resets the
 * countdown and publishes at once. Both publish only while connectionState is Connected, which
 * start sets and stop replaces with Disconnected, and only while the device is active.
 */
package app.location2;

import android.content.Context;

import app.editing.CoroutineLauncher;
import app.portal.CoordinateStrings;
import app.account.UserService;
import app.settings3.SettingsRepository;
import app.util.LifecycleWaiter;


import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.location.LocationDataSource;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SimulatedIpsLocationProvider implements LocationProvider {
    public static final Companion Companion = new Companion();
    /**
     * locationState and locationFlow are the same instance. publishLocation writes through the
     * first and getLocation exposes the second; the value is null until the first publish.
     */
    public final MutableStateFlow<GnssLocation> locationState;
    public final MutableStateFlow<GnssLocation> locationFlow;
    /**
     * Starts null and is only exposed through getSatellites; nothing in this class assigns it.
     */
    public final MutableStateFlow<SatelliteCount> satelliteState;
    /**
     * connectionState and connectionFlow are the same flow. It starts as Enabled, becomes
     * Connected in start and Disconnected in stop, and both collectors gate on it being Connected.
     */
    public final MutableStateFlow<ProviderState> connectionState;
    public final MutableStateFlow<ProviderState> connectionFlow;
    /**
     * Matched against SimulatedIpsDevice.name on every lookup to pick the device to simulate.
     */
    public final String deviceName;
    /**
     * Seconds left before the next timed publish. It is reset to getRefreshPeriod by start, by
     * each device-list change and at each zero, and the ticker never lets it go below 0.
     */
    public int ticksUntilRefresh;

    /**
     * Needs a signed-in user: subscribing to the device list goes through getUserContent, which
     * throws IllegalArgumentException when there is none. applicationContext is only null-checked.
     * Both collectors are launched in coroutineScope.
     */
    public SimulatedIpsLocationProvider(final CoroutineScope coroutineScope, final Context applicationContext, final String deviceName) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(deviceName, "simulatedDeviceName");
        this.deviceName = deviceName;
        MutableStateFlow<GnssLocation> createStateFlow = StateFlowKt.MutableStateFlow(null);
        this.locationState = createStateFlow;
        this.locationFlow = createStateFlow;
        this.satelliteState = StateFlowKt.MutableStateFlow(null);
        MutableStateFlow<ProviderState> createStateFlow2 = StateFlowKt.MutableStateFlow(ProviderState.Enabled);
        this.connectionState = createStateFlow2;
        this.connectionFlow = createStateFlow2;

        // Both arguments are 1000 ms, so the ticker emits about once a second.
        final Flow tickerFlow = app.ui.FlowKt.tickerFlow(TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L));
        // Each second counts down and publishes the device's position when the countdown reaches zero
        @DebugMetadata(c = "com.esri.mapping.tools.location.SimulatedIpsLocationProvider$locationTicker$1", f = "SimulatedIpsLocationProvider.kt", l = {}, m = "invokeSuspend")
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
                SimulatedIpsDevice simulatedIpsDevice;
                boolean isActive;
                // The device is looked up again on every tick. Removing, renaming or deactivating
                // it in the settings therefore stops publishing without any call on this provider.
                if (SimulatedIpsLocationProvider.this.connectionState.getValue() == ProviderState.Connected && (simulatedIpsDevice = SimulatedIpsLocationProvider.this.findSimulatedDevice()) != null) {
                    isActive = simulatedIpsDevice.isActive;
                } else {
                    isActive = false;
                }
                if (!isActive) {
                    return Unit.INSTANCE;
                }
                // With secondsSinceLastUpdate 3, start sets the count to 3. Ticks then give 2, 1
                // and 0; at 0 the count is reloaded to 3 and the position is published, which
                // gives one publish every 3 seconds. Math.max keeps a stale 0 from turning
                // negative.
                int oldValue = SimulatedIpsLocationProvider.this.ticksUntilRefresh;
                SimulatedIpsLocationProvider.this.ticksUntilRefresh = Math.max(oldValue - 1, 0);
                if (SimulatedIpsLocationProvider.this.ticksUntilRefresh == 0) {
                    SimulatedIpsLocationProvider.this.ticksUntilRefresh = SimulatedIpsLocationProvider.this.getRefreshPeriod();
                    publishLocation(SimulatedIpsLocationProvider.this);
                }
                return Unit.INSTANCE;
            }
        }
        // invoke builds a fresh instance through create and runs its body at once. The body has no
        // suspension point, so it always finishes within the call.
        Function2 tickerCollector = new LocationTicker(null);
        CoroutineLauncher.launchIn(FlowKt.onEach(tickerFlow, tickerCollector), coroutineScope);

        // When the device list changes, restarts the countdown and publishes the position at once
        @DebugMetadata(c = "com.esri.mapping.tools.location.SimulatedIpsLocationProvider$1", f = "SimulatedIpsLocationProvider.kt", l = {}, m = "invokeSuspend")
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
                // The countdown restarts before the active check, so a list change while
                // disconnected or inactive still begins a full period.
                SimulatedIpsLocationProvider.this.ticksUntilRefresh = SimulatedIpsLocationProvider.this.getRefreshPeriod();
                SimulatedIpsDevice simulatedIpsDevice;
                boolean isActive;
                if (SimulatedIpsLocationProvider.this.connectionState.getValue() == ProviderState.Connected && (simulatedIpsDevice = SimulatedIpsLocationProvider.this.findSimulatedDevice()) != null) {
                    isActive = simulatedIpsDevice.isActive;
                } else {
                    isActive = false;
                }
                if (isActive) publishLocation(SimulatedIpsLocationProvider.this);
                return Unit.INSTANCE;
            }
        }
        Function2 listCollector = new LocationListCollector(null);
        // The device-list state flow is observed as LiveData in the given scope. A changed device
        // therefore republishes immediately instead of waiting for the countdown.
        LifecycleWaiter.observeInScope(androidx.lifecycle.FlowLiveDataConversions.asLiveData(getUserContent().getGpsDevicesState()), coroutineScope, listCollector);
    }

    /**
     * Builds a GnssLocation from the named device and stores it in locationState. It returns
     * without writing when the device is missing, its location string fails to parse or the parsed
     * point is not finite, so the previous location stays published.
     */
    public static final void publishLocation(SimulatedIpsLocationProvider simulatedIpsLocationProvider) {
        GnssLocation gnssLocation = null;
        final SimulatedIpsDevice findSimulatedDevice = simulatedIpsLocationProvider.findSimulatedDevice();
        if (findSimulatedDevice != null) {
            final Point location;
            try {
                // The device's location is a latitude-longitude string, parsed into the active
                // location profile's source spatial reference.
                location = CoordinateFormatter.fromLatitudeLongitude(findSimulatedDevice.location, simulatedIpsLocationProvider.getUserContent().getActiveLocationProfile().sourceSpatialReference);
            } catch (Exception e) {
                // An unparsable position publishes nothing
                return;
            }
            Intrinsics.checkNotNullExpressionValue(location, "point");
            // A point with non-finite coordinates is skipped rather than published.
            if (CoordinateStrings.INSTANCE.isFinite(location)) {
                // The timestamp is the time of publishing, not a time carried by the device.
                final Calendar instance = Calendar.getInstance();
                final double horizontalAccuracy = findSimulatedDevice.horizontalAccuracy;
                final LocationSourceType simulated = LocationSourceType.Simulated;
                final Pair[] pairArray;
                // The extra properties carry three entries: the position source "BLE", the
                // device's floor and its transmitter count.
                Pair[] pairArrayCreatePairArray = pairArray = new Pair[3];
                final Pair locationSourceProperty = new Pair(LocationDataSource.Location.KEY_POSITION_SOURCE, "BLE");
                pairArrayCreatePairArray[0] = locationSourceProperty;
                final Pair floor = new Pair(LocationDataSource.Location.KEY_FLOOR, findSimulatedDevice.floor);
                pairArrayCreatePairArray[1] = floor;
                final Pair transmitterCount = new Pair(LocationDataSource.Location.KEY_TRANSMITTER_COUNT, findSimulatedDevice.transmitterCount);
                pairArrayCreatePairArray[2] = transmitterCount;
                final double d = location.getX();
                final double d2 = location.getY();
                final SpatialReference spatialReference = simulatedIpsLocationProvider.getUserContent().getActiveLocationProfile().sourceSpatialReference;
                // The point is rebuilt from x and y only, so the published location never has a z
                // value.
                final Point pointCreatePoint = new Point(d, d2, spatialReference);
                final Map mapCreateMapBuilder = MapsKt.mapOf(pairArray);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // Only the point, time, horizontal accuracy, source type and property map are
                // filled in. Every other field is zero or null because this device has no GNSS
                // data.
                gnssLocation = new GnssLocation(
                        pointCreatePoint,
                        instance,
                        horizontalAccuracy,
                        0.0,
                        0.0,
                        0.0,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        0,
                        null,
                        (short) 0,
                        (short) 0,
                        null,
                        0.0f,
                        null,
                        null,
                        simulated,
                        null,
                        null,
                        mapCreateMapBuilder
                );
            }
        }
        if (gnssLocation != null) {
            simulatedIpsLocationProvider.locationState.setValue(gnssLocation);
        }
    }


    @Override
    public Object start(Continuation<? super StartResult> continuation) {
        // Resetting the countdown here makes the first ticker-driven publish wait a full period.
        // Success is returned at once, without suspending and without checking whether the device
        // exists.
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
        return this.satelliteState;
    }

    /**
     * Returns the first SimulatedIpsDevice whose name equals deviceName, or null. A device of
     * another type with the same name is skipped. next is cleared at the top of each pass, so
     * running out of devices leaves it null and the method returns null.
     */
    public final SimulatedIpsDevice findSimulatedDevice() {
        Object next;
        Iterator it = ((Iterable) getUserContent().getGpsDevicesState().getValue()).iterator();
        while (true) {
            next = null;
            if (!it.hasNext()) {
                break;
            }
            next = it.next();
            GpsDevice gpsDevice = (GpsDevice) next;
            if ((gpsDevice instanceof SimulatedIpsDevice) && Intrinsics.areEqual(((SimulatedIpsDevice) gpsDevice).name, this.deviceName)) break;
        }
        if (next instanceof SimulatedIpsDevice) {
            return (SimulatedIpsDevice) next;
        }
        return null;
    }

    /**
     * Uses the device's secondsSinceLastUpdate with a floor of 1. A missing device, 0 or a
     * negative value all give 1 second.
     */
    public final int getRefreshPeriod() {
        SimulatedIpsDevice findSimulatedDevice = findSimulatedDevice();
        return Math.max(findSimulatedDevice != null ? findSimulatedDevice.secondsSinceLastUpdate : 1, 1);
    }

    /**
     * Resolved again on every call, so lookups always read the settings of whoever is the current
     * user. It throws IllegalArgumentException when no user is signed in.
     */
    public final SettingsRepository getUserContent() {
        UserService.INSTANCE.getClass();
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return user.getUserSettings();
    }

    /**
     * The collectors keep running after stop but publish nothing, because they require Connected.
     * The last location stays in locationState.
     */
    @Override
    public void stop() {
        this.connectionState.setValue(ProviderState.Disconnected);
    }

    public static final class Companion {}
}
