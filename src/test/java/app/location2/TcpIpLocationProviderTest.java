package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;

import java.net.ServerSocket;
import java.net.Socket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;

public class TcpIpLocationProviderTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    private static Object start(TcpIpLocationProvider provider) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> provider.start(continuation));
    }

    @Test
    public void aReceiverListeningOnTheHostAndPortIsConnected() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0)) {
            TcpIpLocationProvider provider = new TcpIpLocationProvider(
                    new TcpIpGpsDevice("Receiver", "127.0.0.1", receiver.getLocalPort(), 0f, true), scope);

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
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        TcpIpLocationProvider provider = new TcpIpLocationProvider(new TcpIpGpsDevice("Receiver", "127.0.0.1", port, 0f, true), scope);

        assertSame(LocationProvider.StartResult.NotStarted.instance, start(provider));
        assertEquals(LocationProvider.ProviderState.Disconnected, provider.getState().getValue());
    }
}
