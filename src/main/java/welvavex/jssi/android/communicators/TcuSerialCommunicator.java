/*
 * Drives a serial port through native functions from the TcuSerial library, which the static block
 * loads when the class is initialized. connect opens the port into a file descriptor and starts
 * two threads that share it: one reads data with a 100 ms timeout and forwards it to the
 * byte-array listener, the other polls modem-line event counters every 300 ms and reports changes
 * on CTS, DSR, DCD and RI to the event listener. disconnect raises the shared volatile stop flag,
 * waits briefly for both threads and closes the descriptor. Writes and line settings pass the
 * current descriptor straight to native calls, which is -1 when nothing is open.
 */
package welvavex.jssi.android.communicators;

import android.util.Log;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.IEventReceivedListener;
import welvavex.jssi.connection.ISerialCommunicator;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class TcuSerialCommunicator extends CommunicatorBase implements ISerialCommunicator {
    private static final int READ_TIMEOUT_MS = 100;
    private static final int EVENT_DELAY_MS = 300;

    private static final String TAG = "TcuSerialCommunicator";

    /**
     * Called from the event thread for each changed line without a null check, so it is set
     * through setEventReceivedListener before connect.
     */
    private IEventReceivedListener eventListener;

    /**
     * As this class reads the results, exist returns 0 when the device is present, open returns -1
     * on failure, read returns a byte count with 0 for a timeout and a negative value for an
     * error, and write returns the number of bytes written.
     */
    private static native int exist();
    private static native int open();
    private static native int close(int fd);
    private static native int read(int fd, byte[] buf, int timeout_ms);
    private static native int write(int fd, byte[] buf, int size);
    private static native int setSerialParameters(int fd, int baudrate, int databits, int stopbits, char parity);
    private static native int setRts(int fd, boolean state);
    private static native int setDtr(int fd, boolean state);
    private static native int setBreak(int fd, boolean state);
    /**
     * getEventCount fills per-line change counters and getEventStat fills the current line states;
     * both return 0 on success.
     */
    private static native int getEventCount(int fd, SerialEventCount eventCount);
    private static native int getEventStat(int fd, SerialEventStat eventStat);

    private Thread readThread = null;
    /**
     * Shared by both worker threads and disconnect; volatile so the threads see a stop request
     * without locking.
     */
    private volatile boolean stopThread = false;
    private Thread eventThread = null;

    /**
     * -1 marks the port as not open; connect and disconnect use it as the open-state marker.
     */
    private int fd = -1;

    public TcuSerialCommunicator() {

    }

    public static boolean isTcuSerialReady() {
        int ready = exist();
        return ready == 0;
    }


    /**
     * Port numbers do not apply to this device: the setter ignores its argument and getPort
     * reports 0.
     */
    @Override
    public void setPort(int port) {

    }

    @Override
    public int getPort() {
        return 0;
    }

    //CHECKSTYLE:OFF - complexity has 11 because to may decision points
    @Override
    public boolean connect() {
        // When open returns -1 no thread starts and the communicator stays closed.
        fd = open();
        if (fd == -1) {
            Log.e(TAG, "Failed to open Serial!");
            return false;
        }

        // Reset before the threads start, so a flag left raised by an earlier disconnect does not
        // make them exit at once.
        stopThread = false;
        eventThread = new Thread(eventThreadRunnable);
        eventThread.start();
        readThread = new Thread(readthreadrun);
        readThread.start();
        return true;
    }

    private Runnable eventThreadRunnable = new Runnable() {


        @Override
        public void run() {
            Log.e(TAG, "Start eventThread");
            // count1 holds the counters from the previous pass and count2 the fresh ones; a line
            // is reported when its counter changed, along with its state read on this pass. For
            // example, a DSR counter moving from 4 to 5 gives one DSR event with the current dsr
            // state. Because count1 starts at zero, any counter that is already nonzero is
            // reported on the first pass.
            SerialEventCount count1 = new SerialEventCount();
            SerialEventCount count2 = new SerialEventCount();
            SerialEventStat eventStat = new SerialEventStat();
            while (!stopThread) {
                int result = getEventCount(fd, count2);
                if (result != 0) {
                    Log.e(TAG, "FAILED getEventCount");
                    // A failed native query retries at once, skipping the 300 ms sleep.
                    continue;
                }
                result = getEventStat(fd, eventStat);
                if (result != 0) {
                    Log.e(TAG, "FAILED getEventStat");
                    continue;
                }

                if (count2.cts != count1.cts) {
                    eventListener.onEventReceived(SerialEvent.CTS.getValue(), eventStat.cts);
                }

                if (count2.dsr != count1.dsr) {
                    eventListener.onEventReceived(SerialEvent.DSR.getValue(), eventStat.dsr);
                }

                if (count2.dcd != count1.dcd) {
                    eventListener.onEventReceived(SerialEvent.DCD.getValue(), eventStat.dcd);
                }

                if (count2.ri != count1.ri) {
                    eventListener.onEventReceived(SerialEvent.RING.getValue(), eventStat.ri);
                }

                // Stored only after reporting, so each counter change is reported once.
                count1.cts = count2.cts;
                count1.dsr = count2.dsr;
                count1.dcd = count2.dcd;
                count1.ri =  count2.ri;

                try {
                    // An interrupt is only logged and the loop goes on; only stopThread ends it.
                    Thread.sleep(EVENT_DELAY_MS);
                } catch (InterruptedException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            Log.e(TAG, "Stop eventThread");
        }
    };

    private Runnable readthreadrun = new Runnable() {

        @Override
        public void run() {
            int bytesRead;
            // One buffer is reused for every read, so listeners must copy any bytes they keep past
            // the callback.
            byte[] buffer = new byte[65528];

            while (!stopThread) {
                try {
                    // Read the Serial!
                    bytesRead = read(fd, buffer, READ_TIMEOUT_MS);

                    // 0 means the 100 ms timeout passed with no data; looping lets the thread
                    // notice stopThread within about that time.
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
                        // A negative result counts as a lost link unless disconnect asked for the
                        // stop; the thread then ends.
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
                    break; // break loop
                }
            }
        }
    };

    //CHECKSTYLE:ON

    @Override
    public boolean disconnect() {
        // Returns true only when an open descriptor had its threads joined and was closed; false
        // when nothing was open or a step threw.
        boolean isStopped = false;
        if (fd != -1) {
            stopThread = true;
            try {
                Log.i(TAG, "Try stop threads");
                // The 600 ms and 200 ms waits exceed the event thread's 300 ms sleep and the read
                // thread's 100 ms timeout, which bound how long each takes to see the flag.
                eventThread.join(600);
                eventThread = null;

                readThread.join(200);
                readThread = null;

                close(fd);
                fd = -1;
                isStopped = true;
            } catch (Exception e) {
                Log.e(TAG, "Failed to stop TCU Serial threads!", e);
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
        // A short or negative write result is only logged; the caller gets no failure signal.
        int result = write(fd, buffer, buffer.length);
        if (result != buffer.length) {
            Log.e(TAG, "Failed to write TCU Serial! Expected: '" + buffer.length + "', got ''" + result + "'");
        }
    }

    @Override
    public void setSerialParameter(int baudrate, int dataBits, int stopBits, char parity) {
        setSerialParameters(fd, baudrate, dataBits, stopBits, parity);
    }

    @Override
    public void setRTS(boolean rtsEnable) {
        setRts(fd, rtsEnable);
    }

    @Override
    public void setDTR(boolean dtrEnable) {
        setDtr(fd, dtrEnable);
    }


    @Override
    public void setBreak(boolean isBreak) {
        // Calls the static native setBreak with the descriptor; it differs from this override by
        // its parameter list.
        setBreak(fd, isBreak);
    }


    @Override
    public void setEventReceivedListener(IEventReceivedListener eventReceivedListener) {
        this.eventListener = eventReceivedListener;
    }

    /**
     * Plain holders that the native getEventCount and getEventStat calls fill, one int per modem
     * line.
     */
    public static class SerialEventCount {
        public int dcd = 0;
        public int ri = 0;
        public int dsr = 0;
        public int cts = 0;
    };
    public static class SerialEventStat {
        public int dcd = 0;
        public int ri = 0;
        public int dsr = 0;
        public int cts = 0;
    };



    static {
        // Runs when the class is initialized, so any use of the class, including isTcuSerialReady,
        // needs the TcuSerial native library to load.
        System.loadLibrary("TcuSerial");
    }

}
