/*
 * Opens a TCP client connection to a configured host and port, hands the socket's streams to the
 * base class, and runs a background thread that reads up to 1024 bytes at a time and passes each
 * chunk to the byte-array listener. connect first asks the Android connectivity service whether an
 * active network is connected, so the Context given to either constructor is needed before
 * connecting. Address and port come from the constructor or the setters and are read when connect
 * runs. The volatile cancel flag is shared between caller and listener thread: disconnect raises
 * it before closing the socket, so the read failure this causes is not reported as a lost link.
 */
package welvavex.jssi.android.communicators;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Objects;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * The TCP communication class.
 * This class is responsible to connect to a target using an ip address and a port via
 * TCP protocol
 */
public class TCPCommunicator extends CommunicatorBase {

    /**
     * Created by connect, closed and cleared by disconnect, and read by the listener thread while
     * it runs.
     */
    private Socket socket = null;
    private String tcpIpAddress;
    private int tcpIpPort;

    private Context context;

    private Thread tcpListenerThread = null;
    /**
     * Starts true so that no listener counts as active before the first connect; volatile because
     * disconnect writes it while the listener loop reads it on another thread.
     */
    private volatile boolean tcpListenerThreadCanceled = true;

    /**
     * Constructor.
     * Set IP-Address and Port from outside
     *
     * @param address Is the IP-Address to connect to
     * @param port Is the port to connect to
     */
    public TCPCommunicator(String address, int port, Context aContext) {
        tcpIpAddress = address;
        tcpIpPort = port;
        this.context = aContext;
    }

    /**
     * Overloaded constructor
     */
    public TCPCommunicator(Context aContext){
        this.context = aContext;
    }

    @Override
    public void setIPAddress(String address) {
        tcpIpAddress = address;
    }

    @Override
    public void setPort(int port) {
        tcpIpPort = port;
    }

    private boolean isNetworkConnected() {
        // getActiveNetworkInfo gives null when no network is active, which makes this return
        // false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnected());
    }

    //CHECKSTYLE:OFF - cyclomatic complexity is 11 because to many decision points
    @Override
    public boolean connect() {
        try {
            // check for network first
            if (!isNetworkConnected()) {
                return false;
            }

            // Internet is connected
            try {
                String.format("Socket %s:%d", tcpIpAddress, tcpIpPort);

                // The Socket constructor resolves the host and connects, blocking until it
                // succeeds or fails; any failure lands in the catch below and makes connect return
                // false.
                socket = new Socket(InetAddress.getByName(tcpIpAddress), tcpIpPort);

                Objects.toString(socket.getInetAddress());

            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }

            if (socket.isConnected()) {
                setInputStream(socket.getInputStream());
                setOutputStream(socket.getOutputStream());
                // Reads block at most 15000 ms; the listener catches the timeout and loops again,
                // so the timeout only lets it recheck the cancel flag.
                socket.setSoTimeout(15000);
                socket.setKeepAlive(true);

                // The flag is cleared only right before start, so the new loop sees false on its
                // first check.
                tcpListenerThreadCanceled = true;
                tcpListenerThread = new Thread(dataListener);
                tcpListenerThreadCanceled = false;
                tcpListenerThread.start();
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return false;
    }


    @Override
    public boolean disconnect() {
        Log.i("TCPCommunicator", "disconnect()");
        // Raised first so that the listener, whose blocked read fails once the socket is shut down
        // or closed, exits without reporting LinkDown.
        tcpListenerThreadCanceled = true;

        try {
            socket.shutdownInput();
            socket.shutdownOutput();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (socket != null) {
            try {
                socket.close();
                socket = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // With the base class streams cleared, the listener's getInputStream check fails and the
        // loop returns on its next pass.
        setInputStream(null);
        setOutputStream(null);

        //wait till thread is done
        try {
            // Waits at most 3000 ms; disconnect still returns true if the thread has not ended by
            // then.
            tcpListenerThread.join(3000);
            tcpListenerThread = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void finalize() {
        Log.e("TCPSettings", TCPCommunicator.class.getSimpleName() + " finalize is called now !");
    }

    /**
     * Loops until cancelled or interrupted; a read of -1 means the peer closed the stream, and it
     * or any other exception reports LinkDown unless disconnect caused it, then ends the thread.
     * The listener gets the shared 1024-byte buffer plus a count, and the next read overwrites it;
     * for example a 3000-byte message reaches the listener in at least three callbacks, such as
     * 1024, 1024 and 952 bytes.
     */
    private Runnable dataListener = new Runnable() {

        @Override
        public void run() {
            // CHECKSTYLE:OFF - complexity because 11 decision points

            byte[] buffer = new byte[1024];
            int bytesRead;
            boolean firstPass = true;
            while (!tcpListenerThreadCanceled) {
                if (firstPass) {
                    firstPass = false;
                }
                if (Thread.interrupted()) {
                    return;
                }

                try {
                    // Read from the InputStream
                    if (socket.isConnected() && getInputStream() != null) {
                        bytesRead = getInputStream().read(buffer);
                        if (-1 == bytesRead) {
                            if (!tcpListenerThreadCanceled) {
                                setConnectionState(ConnectionState.LinkDown);
                            }
                            return;
                        }
                        if (byteArrayReceivedListener != null) {
                            try {
                                // Exceptions from the listener are printed and swallowed so an
                                // error in the consumer does not end the read loop.
                                byteArrayReceivedListener.onMessageReceived(buffer, bytesRead);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        return;
                    }

                } catch (SocketTimeoutException ste) {
                    ste.printStackTrace();
                    continue;
                } catch (Exception e) {
                    if (!tcpListenerThreadCanceled) {
                        e.printStackTrace();
                        setConnectionState(ConnectionState.LinkDown);
                    }
                    break; // break loop
                }
            }
        }
    };
    //CHECKSTYLE:ON
}
