/*
 * Runs a TCPCommunicator against a local server thread playing the instrument. The server reads
 * four bytes, answers "re:" plus those bytes, then closes. The test checks that the reply reaches
 * the message listener, that the state listener then gets LinkDown, and that the two arrive in
 * that order.
 */
package welvavex.jssi.android.communicators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import welvavex.jssi.connection.ConnectionState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TCPCommunicatorTest {

    @Test
    public void sendsToTheInstrumentReadsItsReplyAndReportsTheLinkDownWhenItCloses() throws Exception {
        // Port 0 picks a free port; a backlog of 1 is enough for the one connection, and binding
        // to loopback keeps it on this machine.
        try (ServerSocket instrument = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread peer = new Thread(() -> {
                try (Socket socket = instrument.accept()) {
                    InputStream in = socket.getInputStream();
                    byte[] request = new byte[4];
                    // One read may return fewer bytes than asked for, so the loop keeps reading
                    // until all four have arrived.
                    for (int n = 0; n < 4; ) n += in.read(request, n, 4 - n);
                    // After the reply, try-with-resources closes the socket, and that close is
                    // what the communicator must report as LinkDown.
                    socket.getOutputStream().write(("re:" + new String(request, StandardCharsets.US_ASCII)).getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            peer.start();
            // Messages and state changes share one queue, so polling them checks their order too.
            BlockingQueue<Object> events = new ArrayBlockingQueue<>(8);
            TCPCommunicator communicator = new TCPCommunicator("localhost", instrument.getLocalPort(), RuntimeEnvironment.getApplication());
            // Only the first length bytes of the given buffer are copied into the queue.
            communicator.setMessageReceivedListener((message, length) -> events.add(Arrays.copyOf(message, length)));
            communicator.addConnectionStateChangedListener(event -> events.add(event.getConnectionState()));

            assertTrue(communicator.connect());
            communicator.pushMessage("PING".getBytes(StandardCharsets.US_ASCII));
            assertArrayEquals("re:PING".getBytes(StandardCharsets.US_ASCII), (byte[]) events.poll(10, TimeUnit.SECONDS));
            // The peer's close comes after its reply, so LinkDown is the second event.
            assertEquals(ConnectionState.LinkDown, events.poll(10, TimeUnit.SECONDS));
            peer.join();
        }
    }
}
