/*
 * Tests a UDPCommunicator that binds a local port. The first test checks that each datagram is
 * passed on separately and that connect and disconnect return false when the link is already in
 * that state. It also checks that the port can be bound again after disconnect. The second test
 * checks that connect fails while another socket holds the port and succeeds once it is freed.
 */
package welvavex.jssi.android.communicators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UDPCommunicatorTest {

    @Test
    public void passesOnEachDatagramOfTheInstrumentAndFreesThePortOnDisconnect() throws Exception {
        int port;
        // Binding port 0 briefly finds a free port; closing the socket frees it again for the
        // communicator.
        try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(4);
        UDPCommunicator communicator = new UDPCommunicator("localhost", port);
        communicator.setMessageReceivedListener((message, length) -> received.add(Arrays.copyOf(message, length)));
        assertTrue(communicator.connect());
        // A second connect while the link is open returns false.
        assertFalse(communicator.connect());

        try (DatagramSocket instrument = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            for (String sentence : new String[]{"$GPGGA,123519,4807.038,N*47", "$GPGSA,A,3*1E"}) {
                byte[] bytes = sentence.getBytes(StandardCharsets.US_ASCII);
                instrument.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), port));
                // Each datagram is awaited before the next is sent, so each one is checked to
                // arrive on its own with its exact bytes.
                assertArrayEquals(bytes, received.poll(10, TimeUnit.SECONDS));
            }
        }
        assertTrue(communicator.disconnect());
        // Disconnecting twice returns false the second time.
        assertFalse(communicator.disconnect());
        // the port is free again: the link can be opened anew
        assertTrue(communicator.connect());
        assertTrue(communicator.disconnect());
    }

    @Test
    public void opensTheLinkOnceAPortInUseIsFreed() throws Exception {
        // This socket binds the port on all addresses, so the communicator cannot bind it until
        // otherApp is closed.
        DatagramSocket otherApp = new DatagramSocket(0);
        int port = otherApp.getLocalPort();
        UDPCommunicator communicator = new UDPCommunicator("localhost", port);
        assertFalse(communicator.connect());
        otherApp.close();
        assertTrue(communicator.connect());
        assertTrue(communicator.disconnect());
    }
}
