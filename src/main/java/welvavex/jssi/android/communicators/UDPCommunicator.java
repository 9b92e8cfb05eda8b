/*
 * Receives UDP datagrams on a local port and hands each payload to the byte-array listener from a
 * background thread. connect binds a reusable socket to the configured port on every local address
 * with a 300 ms receive timeout, then starts the thread; if a socket already exists it returns
 * false. Binding uses only the port. disconnect raises the shared volatile cancel flag, closes the
 * socket, which ends a blocked receive, and then waits for the thread.
 */
package welvavex.jssi.android.communicators;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Objects;

import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * The UDP communication class.
 * This class is responsible to receive udp messages on a port via UDP protocol
 */
//CHECKSTYLE:OFF X guilty
public class UDPCommunicator extends CommunicatorBase {

    private DatagramSocket socket = null;
    private String tcpIpAddress;
    private int tcpIpPort;
    /**
     * 65535 bytes fits any UDP datagram; every receive overwrites it, so data passed to the
     * listener is valid only until the next packet.
     */
    byte[] buffer;

    private Thread tcpListenerThread = null;
    /**
     * Starts true so no listener counts as running; volatile because disconnect sets it from
     * another thread.
     */
    private volatile boolean tcpListenerThreadCanceled = true;

    /**
     * Constructor.
     * Set IP-Address and Port from outside
     */
    public UDPCommunicator(String address, int port){
        tcpIpAddress = address;
        tcpIpPort = port;
        buffer = new byte[65535];
    }

    /**
     * Overloaded constructor
     */
    public UDPCommunicator(){
        buffer = new byte[65535];
    }

    @Override
    public void setIPAddress(String ipAddress) {
        tcpIpAddress = ipAddress;
    }

    @Override
    public void setPort(int port) {
        tcpIpPort = port;
    }

    //CHECKSTYLE:OFF - cyclomatic complexity is 11 because to many decision points
    @Override
    public boolean connect() {

        // A non-null socket means already connected, and connect then returns false without
        // touching it.
        if (socket == null) {
            try {
                String.format("Socket %s:%d", tcpIpAddress, tcpIpPort);

                // Created unbound so that SO_REUSEADDR can be set before bind, where it takes
                // effect.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
                // The 300 ms timeout lets a blocked receive return so the loop can recheck the
                // cancel flag.
                socket.setSoTimeout(300);
                socket.bind(new InetSocketAddress(tcpIpPort));

                Objects.toString(socket.getInetAddress());

            } catch (Exception ex) {
                ex.printStackTrace();
                // Closes a partly set-up socket so the next connect starts again from null.
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
                return false;
            }

            try {
                if (socket != null) {
                    // The flag is cleared only right before start, so the new loop sees false on
                    // its first check.
                    tcpListenerThreadCanceled = true;
                    tcpListenerThread = new Thread(dataListener);
                    tcpListenerThreadCanceled = false;
                    tcpListenerThread.start();
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }


    @Override
    public boolean disconnect() {
        Log.i("UDPCommunicator", "disconnect()");

        // With no socket there is nothing to stop and disconnect returns false.
        if (socket != null) {
            // Raised before close so the thread treats the resulting receive failure as a
            // shutdown.
            tcpListenerThreadCanceled = true;
            try {
                socket.close();
                socket = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //wait till thread is done
            try {
                // Waits at most 3000 ms; disconnect returns true once that wait ends.
                tcpListenerThread.join(3000);
                tcpListenerThread = null;

                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void finalize(){
        Log.e("UDPSettings", UDPCommunicator.class.getSimpleName()+" finalize is called now !");
    }

    private Runnable dataListener = new Runnable() {

        @Override
        public void run() {
            // CHECKSTYLE:OFF - complexity because 11 decision points
            boolean firstPass = true;
            while (!tcpListenerThreadCanceled) {
                if (firstPass) {
                    firstPass = false;
                }
                if (Thread.interrupted()) {
                    return;
                }

                try {
                    // A socket closed by disconnect ends the loop here, or through the exception
                    // from receive.
                    if (socket.isClosed()) return;

                    DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
                    socket.receive(datagramPacket);

                    if (byteArrayReceivedListener != null) {
                        try {
                            // Only the first getLength bytes of the shared buffer belong to this
                            // datagram; a 20-byte datagram gives the listener the buffer and 20.
                            byteArrayReceivedListener.onMessageReceived(buffer, datagramPacket.getLength());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                } catch (SocketTimeoutException ste) {
                    // No datagram arrived within 300 ms; the loop checks the cancel flag and waits
                    // again.
                    ste.printStackTrace();
                    continue;
                } catch (Exception e) {
                    // Any other failure, including the exception from closing the socket, ends the
                    // thread without changing the connection state.
                    e.printStackTrace();
                    return;// break loop
                }
            }
        }
    };

    //CHECKSTYLE:ON
}
