/*
 * Talks to a USB device through native functions from the TcuUsbDevice library, loaded when the
 * class is initialized. connect opens the device into a descriptor and starts one thread that
 * reads with a 2000 ms timeout and passes data to the byte-array listener. disconnect raises the
 * volatile stop flag, waits for that thread and closes the descriptor, while pushMessage writes a
 * whole buffer in one native call.
 */
package welvavex.jssi.android.communicators;

import android.annotation.TargetApi;
import android.util.Log;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

//CHECKSTYLE:OFF RFI is a tolerable violation
public class TcuUSBDeviceCommunicator extends CommunicatorBase {
    /**
     * Each read can block this long, so the thread may take up to 2000 ms to notice stopThread;
     * disconnect's 4000 ms join covers that.
     */
    private static final int READ_TIMEOUT_MS = 2000;

    private static final String TAG = "TcuUSBDeviceCommunicator";

    private static native int exist();
    private static native int open();
    private static native int close(int fd);
    private static native int read(int fd, byte[] buf, int timeout_ms);
    private static native int write(int fd, byte[] buf, int size);

    private Thread readThread = null;
    private volatile boolean stopThread = false;

    /**
     * -1 marks the device as closed.
     */
    private int fd = -1;

    public TcuUSBDeviceCommunicator() {

    }

    /**
     * True only when the native exist check returns 0.
     */
    public static boolean isTcuUSBDeviceReady() {
        int ready = exist();
        return ready == 0;
    }
    //CHECKSTYLE:RESUME RFI

    //CHECKSTYLE:OFF - complexity has 11 because to may decision points
    @Override
    @TargetApi(19)
    public boolean connect() {
        // A -1 descriptor means open failed, and no thread is started.
        fd = open();
        if (fd == -1) {
            Log.e(TAG, "Failed to open SNP USB!");
            return false;
        }

        stopThread = false;
        readThread = new Thread(readthreadrun);
        readThread.start();
        return true;
    }

    private Runnable readthreadrun = new Runnable() {

        @Override
        public void run() {
            Log.e(TAG, "Start readThread");

            int bytesRead;
            // Reused for every read; listeners get this array plus a count and must copy what they
            // keep.
            byte[] buffer = new byte[65528];
            while (!stopThread) {
                try {
                    // Read the Serial!
                    bytesRead = read(fd, buffer, READ_TIMEOUT_MS);

                    // 0 is a read timeout with no data, after which the loop rechecks the stop
                    // flag.
                    if (bytesRead == 0) {
                        continue; // No error, but no Data, try again
                    }
                    if (bytesRead > 0) {
                        //callback

                        if (byteArrayReceivedListener != null) {
                            try {
                                byteArrayReceivedListener.onMessageReceived(buffer, bytesRead);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        // A negative result is a lost link unless a stop was requested; the thread
                        // then ends.
                        if (!stopThread) {
                            setConnectionState(ConnectionState.LinkDown);
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (!stopThread) {
                        setConnectionState(ConnectionState.LinkDown);
                    }
                    e.printStackTrace();
                    return; // break loop
                }
            }
            Log.e(TAG, "Stop readThread");
        }
    };

    //CHECKSTYLE:ON

    @Override
    public boolean disconnect() {
        Log.i(TAG, "disconnect()");
        Log.i(TAG, "fd = " + fd);
        // True only if the descriptor was open and the join and close finished without an
        // exception.
        boolean isStopped = false;
        if (fd != -1) {
            stopThread = true;
            try {
                Log.i(TAG, "Try stop threads");

                readThread.join(4000);
                readThread = null;

                close(fd);
                fd = -1;
                isStopped = true;
            } catch (Exception e) {
                Log.e(TAG, "Failed to stop TCU USB threads!", e);
                e.printStackTrace();
            }
        } else {
            isStopped = false;
        }
        Log.i(TAG, "disconnect() done");
        return isStopped;
    }

    @Override
    public void pushMessage(byte[] buffer) {
        // A short write is only logged; the caller gets no failure signal.
        int result = write(fd, buffer, buffer.length);
        if (result != buffer.length) {
            Log.e(TAG, "Failed to write TCU USB! Expected " + "'message.length");
        }
    }

    static {
        System.loadLibrary("TcuUsbDevice");
    }
}
