package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.location.NmeaFixType;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCorePoint.class, ShadowCoreGeometry.class, ShadowCoreVector.class, ShadowCoreElement.class})
public class TcpIpLocationProviderTest {
    // Cancelled in tearDown, so coroutines the provider launched here stop when the test ends.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    private static Object start(TcpIpLocationProvider provider) throws InterruptedException {
        // The continuation goes straight to provider.start, so runBlocking returns whatever start
        // returns.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> provider.start(continuation));
    }

    @Test
    public void aReceiverListeningOnTheHostAndPortIsConnected() throws Exception {
        // Port 0 takes any free port; getLocalPort gives the number passed to the device.
        try (ServerSocket receiver = new ServerSocket(0)) {
            TcpIpLocationProvider provider = new TcpIpLocationProvider(
                    new TcpIpGpsDevice("Receiver", "127.0.0.1", receiver.getLocalPort(), 0f, true), scope);

            // A TCP connect completes once the server has queued it, so start can return before
            // accept takes the connection.
            Object result = start(provider);
            try (Socket accepted = receiver.accept()) {
                assertSame(LocationProvider.StartResult.Success.instance, result);
                assertEquals(LocationProvider.ProviderState.Connected, provider.getState().getValue());
                // a second start keeps the open connection
                assertSame(LocationProvider.StartResult.Success.instance, start(provider));
            }
        }
    }

    @Test
    public void aReceiverThatCannotBeReachedIsNotStarted() throws Exception {
        int port;
        // Opening and closing a socket on port 0 gives a port number with nothing listening, so
        // the connect is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        TcpIpLocationProvider provider = new TcpIpLocationProvider(new TcpIpGpsDevice("Receiver", "127.0.0.1", port, 0f, true), scope);

        assertSame(LocationProvider.StartResult.NotStarted.instance, start(provider));
        assertEquals(LocationProvider.ProviderState.Disconnected, provider.getState().getValue());
    }

    /** Waits up to five seconds for the condition. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 500 tries of 10 ms each make the five seconds. A timeout returns without failing, so the
        // caller's assertions report it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void theReceiversNmeaFixesAndSatellitesReachTheProviderUntilTheReceiverHangsUp() throws Exception {
        // Backlog of one, bound to the loopback address only.
        try (ServerSocket receiver = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            TcpIpLocationProvider provider = new TcpIpLocationProvider(
                    new TcpIpGpsDevice("Receiver", "127.0.0.1", receiver.getLocalPort(), 0f, true), scope);
            start(provider);
            try (Socket accepted = receiver.accept()) {
                OutputStream out = accepted.getOutputStream();
                // The second GGA sentence has time 12:35:20 and comes last, so once a fix with
                // second 20 appears, every sentence before it has been read.
                out.write(("$GPGGA,123519,4807.038,N,01131.000,E,2,08,0.9,545.4,M,46.9,M,3.0,0120*6A\r\n"
                        + "$GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39\r\n"
                        + "$GPGSV,2,1,06,04,40,083,46,05,17,308,41,09,07,344,39,12,22,228,45*75\r\n"
                        + "$GPGSV,2,2,06,24,30,120,40,30,10,050,20*78\r\n"
                        + "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A\r\n"
                        + "$GPGGA,123520,4807.040,N,01131.010,E,2,08,0.9,545.6,M,46.9,M,3.0,0120*6C\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // Waiting on second 20 rather than any fix ensures the values asserted below come
                // after the GSA, GSV and RMC sentences.
                await(() -> provider.getLocation().getValue() != null && ((GnssLocation) provider.getLocation().getValue()).timeStamp.get(java.util.Calendar.SECOND) == 20);

                GnssLocation fix = (GnssLocation) provider.getLocation().getValue();
                // 48 deg 07.040' N, 11 deg 31.010' E, 545.6 m above the geoid, a differential fix
                assertEquals(48.117333, fix.position.getY(), 1e-6);
                assertEquals(11.516833, fix.position.getX(), 1e-6);
                assertEquals(545.6, fix.position.getZ(), 1e-9);
                assertEquals(NmeaFixType.DGPS, fix.fixType);
                // 22.4 knots from the RMC sentence; 5 of the 6 satellites in view are in use (GSA)
                assertEquals(11.52, fix.velocity, 0.01);
                // The GSA sentence lists five satellite numbers (04, 05, 09, 12 and 24); the GSV
                // sentences report 06 in view.
                assertEquals(5, fix.satellitesInUse);
                assertEquals(6, fix.satellitesInView);
                LocationProvider.SatelliteCount satellites = (LocationProvider.SatelliteCount) provider.getSatellites().getValue();
                assertEquals(5, satellites.inUse);
                assertEquals(6, satellites.inView);
            }
            // the receiver hung up: the connection is lost and closed
            await(() -> provider.getState().getValue() == LocationProvider.ProviderState.Disconnected);
            // Asserted again because await returns silently on timeout.
            assertEquals(LocationProvider.ProviderState.Disconnected, provider.getState().getValue());
        }
    }
}
