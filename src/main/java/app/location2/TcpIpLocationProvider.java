/*
 * Connects to a network GNSS device at its host and port and exposes what it receives through the
 * LocationProvider flows. start opens the socket on the IO dispatcher and launches a
 * StreamReadLoop in the application scope. That loop feeds incoming bytes to a lazily built
 * NmeaLocationDataSource, whose listeners report back into this object's flows. start, the read
 * loop, disconnect and stop share the socket, the read job and the state flow. The state flow
 * records each step: Connecting, then Connected or Disconnected, and on teardown ConnectionLost or
 * Disconnecting, then Disconnected.
 */
package app.location2;

import app.editing.CoroutineLauncher;

import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A location provider which connects to a device broadcasting NMEA over a TCP/IP connection.
 */
public final class TcpIpLocationProvider implements LocationProvider {
    public final TcpIpGpsDevice device;
    public final CoroutineScope scope;
    /**
     * Non-null only while a connection is held; its presence together with isConnected decides
     * whether start and disconnect do any work.
     */
    public Socket socket;
    /**
     * The read loop's job, kept so that stop can cancel it.
     */
    public Job job;

    /**
     * Created on first use, which happens when the NMEA source is built.
     */
    public final kotlin.Lazy locationListener = kotlin.LazyKt.lazy(new LocationListenerSupplier());

    private class LocationListenerSupplier extends Lambda implements Function0 {
        LocationListenerSupplier() {
            super(0);
        }

        public final LocationDataSource.LocationChangedListener invoke() {
            return new LocationChangeListener(TcpIpLocationProvider.this);
        }
    }

    public final kotlin.Lazy satellitesListener = kotlin.LazyKt.lazy(new SatellitesListenerSupplier());

    private class SatellitesListenerSupplier extends Lambda implements Function0 {
        SatellitesListenerSupplier() {
            super(0);
        }

        public final NmeaLocationDataSource.SatellitesChangedListener invoke() {
            return new SatellitesChangedHandler(TcpIpLocationProvider.this);
        }
    }

    /**
     * Built on first access, which is the read loop's status check. Building it registers both
     * listeners and starts the source asynchronously, and this one source then serves every later
     * connection of this provider.
     */
    public final kotlin.Lazy nmeaSource = kotlin.LazyKt.lazy(new NmeaSourceSupplier());

    private class NmeaSourceSupplier extends Lambda implements Function0 {
        NmeaSourceSupplier() {
            super(0);
        }

        public final NmeaLocationDataSource invoke() {
            NmeaLocationDataSource $this$apply = new NmeaLocationDataSource();
            TcpIpLocationProvider tcpIpLocationProvider = TcpIpLocationProvider.this;

            $this$apply.addLocationChangedListener((LocationDataSource.LocationChangedListener) tcpIpLocationProvider.locationListener.getValue());
            $this$apply.addSatellitesChangedListener((NmeaLocationDataSource.SatellitesChangedListener) tcpIpLocationProvider.satellitesListener.getValue());
            $this$apply.startAsync();
            return $this$apply;
        }
    }

    /**
     * Holds null until the first update arrives.
     */
    public final MutableStateFlow mutableLocation = StateFlowKt.MutableStateFlow(null);
    /**
     * Refers to the same flow object as mutableLocation, and satellites and state do the same with
     * their mutable fields, so callers receive them without a read-only wrapper.
     */
    public final MutableStateFlow location;

    @Override
    public MutableStateFlow getLocation() {
        return this.location;
    }

    public final MutableStateFlow mutableSatellites = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow satellites;

    @Override
    public MutableStateFlow getSatellites() {
        return this.satellites;
    }

    /**
     * Starts as Enabled, before any connection attempt.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(LocationProvider.ProviderState.Enabled);
    public final MutableStateFlow state;

    @Override
    public MutableStateFlow getState() {
        return this.state;
    }

    public TcpIpLocationProvider(TcpIpGpsDevice tcpIpGpsDevice, CoroutineScope applicationScope) {
        this.device = tcpIpGpsDevice;
        this.scope = applicationScope;
        kotlin.LazyKt.lazy(ChannelFactory.instance);
        this.location = this.mutableLocation;
        this.satellites = this.mutableSatellites;
        this.state = this.mutableState;
    }

    /**
     * Does nothing unless a socket is held and connected, so repeated calls, or a call from the
     * read loop after stop, return at once.
     */
    public final void disconnect() {
        boolean z = false;
        if (this.socket != null) {
            if (this.socket.isConnected())
                z = true;
        }
        if (!z) {
            return;
        }

        // Disconnecting is published before the socket is closed, and the outer finally publishes
        // Disconnected even if closing throws something other than IOException.
        mutableState.setValue(LocationProvider.ProviderState.Disconnecting);

        try {
            Socket socket = this.socket;

            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) { }
                finally {
                    // The socket is dropped whether or not close succeeded, so the next start
                    // opens a fresh one.
                    this.socket = null;
                }
                Unit unit = Unit.INSTANCE;
            }
        } finally {
            mutableState.setValue(LocationProvider.ProviderState.Disconnected);
        }
    }

    @Override
    public Object start(Continuation<? super LocationProvider.StartResult> $completion) {
        boolean z = false;
        if (this.socket != null) {
            if (this.socket.isConnected())
                z = true;
        }
        // Returns Success at once when a connection is already up; otherwise it connects on the IO
        // dispatcher and suspends until that attempt ends.
        if (z)
            return LocationProvider.StartResult.Success.instance;

        return CoroutineLauncher.withContext(kotlinx.coroutines.Dispatchers.getIO(), new StartCoroutine(null), $completion);
    }

    /**
     * Performs the blocking connect, and its return value becomes start's result.
     */
    @DebugMetadata(c = "com.esri.mapping.tools.location.TcpIpLocationProvider$start$2", f = "TcpIpLocationProvider.kt", l = {}, m = "invokeSuspend")
    private final class StartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        StartCoroutine(Continuation<? super StartCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        public final Object invoke( Object p1, Object p2) {
            return ((StartCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        // Keeps no scope state, because the work uses only the enclosing provider.
        public final Continuation<Unit> create(Object $this$create, Continuation<?>$completion) {
            return (Continuation)(new StartCoroutine((Continuation) $completion));
        }

        public final Object invokeSuspend(Object $result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure($result);

            boolean success = false;
            // Connecting is published before any old socket is closed or a new one is opened.
            mutableState.setValue(LocationProvider.ProviderState.Connecting);

            TcpIpLocationProvider _this = TcpIpLocationProvider.this;
            try {
                // Any earlier socket is closed and cleared before the new one is opened.
                Socket socket1 = _this.socket;
                if (socket1 != null) {
                    try {
                        socket1.close();
                    } catch (IOException ignored) { }
                    finally {
                        _this.socket = null;
                    }
                    Unit unit = Unit.INSTANCE;
                }
                // The Socket constructor connects immediately and throws when the host cannot be
                // resolved or reached; the catch below turns that into Disconnected and a
                // NotStarted result.
                _this.socket = new Socket(device.host, device.port);
                success = true;
                mutableState.setValue(LocationProvider.ProviderState.Connected);
            } catch (Exception exception) {
                mutableState.setValue(LocationProvider.ProviderState.Disconnected);
            }

            if (!success) {
                return LocationProvider.StartResult.NotStarted.instance;
            }

            Socket socket = _this.socket;

            if (socket != null) {
                InputStream inputStream;
                try {
                    inputStream = socket.getInputStream();
                } catch (IOException exception) {
                    // An IOException from getting the stream is rethrown unchanged out of the
                    // coroutine, without being declared.
                    throw sneakyThrow(exception);
                }

                // The loop runs in the application scope rather than inside this withContext
                // block, so it keeps reading after start returns.
                _this.job = CoroutineLauncher.launch(_this.scope, kotlinx.coroutines.Dispatchers.getIO(), null, new StreamReadLoop(inputStream, _this, null), 2);
                Unit unit = Unit.INSTANCE;
            }

            if (socket == null) {
                return LocationProvider.StartResult.NotStarted.instance;
            }
            return LocationProvider.StartResult.Success.instance;
        }

        // Lets a checked exception pass through undeclared, as Kotlin code does.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    @Override
    public void stop() {
        // Cancels the read loop first and then closes the socket. The loop sees the cancellation
        // only at its next isActive check, so closing the socket is what ends a blocked read.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        disconnect();
    }
}
