/*
 * Tests WIFICommunicator against Robolectric's WifiManager. The DHCP server address is set to this
 * machine, and a local server thread plays the instrument: it writes one sentence and closes. The
 * test checks that connecting to an open access point adds one configured network with a quoted
 * SSID and no key management. The sentence must reach the message listener, followed by LinkDown.
 * A second test checks which security mode getScanResultSecurity reads from a capabilities string.
 */
package welvavex.jssi.android.communicators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import welvavex.jssi.connection.ConnectionState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WIFICommunicatorTest {
    /**
     * The SSID and BSSID are fixed; only the capabilities string changes between cases, and it
     * decides the security mode read.
     */
    private static ScanResult accessPoint(String capabilities) {
        ScanResult scan = new ScanResult();
        scan.SSID = "Rover";
        scan.BSSID = "02:00:00:00:00:01";
        scan.capabilities = capabilities;
        return scan;
    }

    @Test
    public void joinsAnOpenAccessPointAndReadsTheInstrumentAtTheDhcpServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = 0x0100007F; // this machine, first octet in the low byte
        Shadows.shadowOf(wifi).setDhcpInfo(dhcp);
        try (ServerSocket instrument = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread peer = new Thread(() -> {
                try (Socket socket = instrument.accept()) {
                    socket.getOutputStream().write("$GPGGA".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            peer.start();
            BlockingQueue<Object> events = new ArrayBlockingQueue<>(8);
            // "[ESS]" names no security, so connect configures the network as open. The
            // instrument's port is passed because the communicator connects to the DHCP server at
            // that port.
            WIFICommunicator communicator = new WIFICommunicator(accessPoint("[ESS]"), wifi, app, instrument.getLocalPort());
            communicator.setMessageReceivedListener((message, length) -> events.add(Arrays.copyOf(message, length)));
            communicator.addConnectionStateChangedListener(event -> events.add(event.getConnectionState()));

            assertTrue(communicator.connect());
            List<WifiConfiguration> networks = wifi.getConfiguredNetworks();
            assertEquals(1, networks.size());
            // WifiConfiguration needs the SSID in double quotes, so "Rover" is stored as
            // "\"Rover\"".
            assertEquals("\"Rover\"", networks.get(0).SSID);
            // An open network is configured with KeyMgmt.NONE.
            assertTrue(networks.get(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
            assertArrayEquals("$GPGGA".getBytes(StandardCharsets.US_ASCII), (byte[]) events.poll(10, TimeUnit.SECONDS));
            // The instrument closes after writing, so LinkDown follows the sentence.
            assertEquals(ConnectionState.LinkDown, events.poll(10, TimeUnit.SECONDS));
            assertTrue(communicator.disconnect());
            peer.join();
        }
    }

    @Test
    public void securityIsTheStrongestModeTheAccessPointNames() {
        // connect configures only networks read as OPEN
        assertEquals("OPEN", WIFICommunicator.getScanResultSecurity(accessPoint("[ESS]")));
        // The capabilities list both WEP and WPA2-PSK; PSK is the answer.
        assertEquals("PSK", WIFICommunicator.getScanResultSecurity(accessPoint("[WEP][WPA2-PSK-CCMP][ESS]")));
        // PSK and EAP are both listed; EAP is the answer.
        assertEquals("EAP", WIFICommunicator.getScanResultSecurity(accessPoint("[WPA2-PSK-CCMP][WPA2-EAP-CCMP]")));
    }
}
