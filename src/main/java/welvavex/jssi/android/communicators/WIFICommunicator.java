/*
 * Joins a Wi-Fi access point from a scan result, opens a TCP socket to the network's DHCP server
 * address on a given port, and passes the socket's bytes to the CommunicatorBase listener from a
 * background thread. connect() configures open networks itself, waits for connectivity, then
 * creates the socket, hands its streams to the base class and starts the listener. disconnect()
 * marks the listener canceled before shutting the socket, so the end of stream it then sees is not
 * reported as LinkDown, and finally drops the Wi-Fi link.
 */
package welvavex.jssi.android.communicators;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class WIFICommunicator extends CommunicatorBase
{
    private ScanResult scanResult;
    private Socket socket = null;
    private Context context;
    private int tcpIpPort;
    private WifiManager manager;

    /**
     * Modes are checked from last to first, so EAP outranks PSK and PSK outranks WEP; for
     * capabilities "[WPA2-PSK-CCMP][ESS]" it returns "PSK", and with none of the three present it
     * returns "OPEN".
     */
    public static String getScanResultSecurity(ScanResult scanResult)
    {
        final String cap = scanResult.capabilities;
        final String[] securityModes = { "WEP", "PSK", "EAP" };
        for (int i = securityModes.length - 1; i >= 0; i--)
        {
            if (cap.contains(securityModes[i]))
            {
                return securityModes[i];
            }
        }

        return "OPEN";
    }

    /**
     * True when the active network, of whatever type, reports itself connected.
     */
    private boolean isNetworkConnected()
    {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = cm.getActiveNetworkInfo();
        return ((wifi != null) && (wifi.isConnected()));
    }

    public WIFICommunicator(ScanResult scanResult, WifiManager manager, Context context, int tcpIpPort)
    {
        this.scanResult = scanResult;
        this.manager = manager;
        this.context = context;
        this.tcpIpPort = tcpIpPort;
    }

    @Override
    public boolean connect()
    {
        boolean result = false;
        try
        {
            String security = getScanResultSecurity(scanResult);
            // Only open networks are configured here; secured networks get no configuration and
            // the code goes straight to waiting.
            if(security.equalsIgnoreCase("OPEN"))
            {
                WifiConfiguration wc = new WifiConfiguration();
                wc.BSSID = scanResult.BSSID;
                // WifiConfiguration expects a text SSID wrapped in double quotes.
                wc.SSID = "\"" + scanResult.SSID + "\"";
                wc.priority = 1;
                wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wc.status = WifiConfiguration.Status.ENABLED;
                // The current link is dropped before the new network is added and enabled with
                // disableOthers set to true, steering the device to it.
                manager.disconnect();
                int n = manager.addNetwork(wc);
                manager.enableNetwork(n, true);
                manager.reconnect();
            }

            Thread.currentThread();
            // A fixed 5 second settle time before connectivity is polled.
            Thread.sleep(5000);
            try
            {
                WifiInfo currentWifiInfo = manager.getConnectionInfo();
                currentWifiInfo.toString();
                final SupplicantState supState = currentWifiInfo.getSupplicantState();
                Objects.toString(supState);
                manager.pingSupplicant();
                Thread.currentThread();
                // Polls every 100 ms for at most 150 rounds, about 15 more seconds; when the
                // rounds run out, connect() still goes on to try the socket.
                for (int i = 0; (!isNetworkConnected()) && (i < 150); i++)
                {
                    Thread.sleep(100);
                }
            }
            catch (final Exception err)
            {
                err.printStackTrace();
                return result;
            }
            try
            {
                // Connects to the DHCP server's address, which getBroadcastAddress() returns, on
                // the configured port.
                socket = new Socket(getBroadcastAddress(), tcpIpPort);
                Objects.toString(socket.getInetAddress());
            }
            catch (final Exception er2)
            {
                er2.printStackTrace();
            }
            try
            {
                // If the socket was never created, the exception raised here is caught below and
                // result stays false.
                if (socket.isConnected())
                {
                    setInputStream(socket.getInputStream());
                    setOutputStream(socket.getOutputStream());
                    // Reads block at most 15 s; the listener treats such a timeout as an idle
                    // period and keeps reading.
                    socket.setSoTimeout(15000);
                    socket.setKeepAlive(true);
                    // The flag stays true while the thread object is created and is cleared just
                    // before start, so the new loop runs.
                    wiFiListenerThreadCanceled = true;
                    wiFiListenerThread = new Thread(wifiListener);
                    wiFiListenerThreadCanceled = false;
                    wiFiListenerThread.start();
                    result = true;
                }
            }
            catch (Exception err)
            {
                err.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean disconnect()
    {
        boolean result = true;
        // Set first so the listener, seeing end of stream or an error after the shutdown, exits
        // without reporting LinkDown.
        wiFiListenerThreadCanceled = true;
        try
        {
            socket.shutdownInput();
            socket.shutdownOutput();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (socket != null)
        {
            try
            {
                socket.close();
                socket = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Clearing the streams makes the listener's stream check fail and end its loop.
        setInputStream(null);
        setOutputStream(null);

        try
        {
            wiFiListenerThread.join(3000);
            wiFiListenerThread = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = false;
        }
        // Drops the Wi-Fi association as well, not only the socket.
        manager.disconnect();
        return result;
    }

    private Thread wiFiListenerThread = null;
    private volatile boolean wiFiListenerThreadCanceled = true;
    private Runnable wifiListener = new Runnable()
    {
        @Override
        public void run()
        {
            int count = 1;
            // Reused for each read; a listener receives only the first count bytes and must copy
            // them before returning.
            byte[] buffer = new byte[1024];
            boolean success = true;
            while (!wiFiListenerThreadCanceled)
            {
                if (success)
                {
                    count = 1;
                }
                else
                {
                    count = 0;
                }
                if (Thread.interrupted())
                {
                    break;
                }
                try
                {
                    // A closed socket or a cleared stream ends the loop without reporting
                    // LinkDown.
                    if (socket.isConnected() && (getInputStream() != null))
                    {
                        count = getInputStream().read(buffer);
                        // -1 means the peer or shutdownInput() closed the stream.
                        if (-1 == count)
                        {
                            if(!wiFiListenerThreadCanceled)
                            {
                                setConnectionState(ConnectionState.LinkDown);
                            }
                            break;
                        }
                        if (byteArrayReceivedListener != null)
                        {
                            try
                            {
                                byteArrayReceivedListener.onMessageReceived(buffer, count);
                            }
                            catch (Exception err)
                            {
                                err.printStackTrace();
                                // success only decides how count is reset on the next round;
                                // reading continues either way.
                                success = false;
                            }
                        }
                    }
                    else
                    {
                        break;
                    }
                }
                catch (final SocketTimeoutException err)
                {
                    // With the 15 s socket timeout this fires on each quiet period and the loop
                    // reads again.
                    err.printStackTrace();
                }
                catch (Exception err)
                {
                    if(!wiFiListenerThreadCanceled)
                    {
                        err.printStackTrace();
                        setConnectionState(ConnectionState.LinkDown);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void finalize()
    {
        // Only logs when the object is garbage-collected; it releases nothing.
        Log.e("WIFISettings", "WIFICommunicator finalize is called now !");
    }

    /**
     * Address of the DHCP server of the current network.
     */
    public InetAddress getBroadcastAddress() throws UnknownHostException
    {
        DhcpInfo dhcp = manager.getDhcpInfo();
        if (dhcp == null)
        {
            return InetAddress.getByAddress(null);
        }
        // DhcpInfo keeps the first octet in the low byte, so the shifts take bytes lowest first:
        // 0x0101A8C0 becomes 192.168.1.1.
        int broadcast = dhcp.serverAddress;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++)
        {
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        }
        return InetAddress.getByAddress(quads);
    }
}
