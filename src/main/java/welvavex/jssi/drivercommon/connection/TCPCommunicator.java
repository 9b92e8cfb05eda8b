/*
 * Opens a TCP socket to a configured host and port, and runs a background thread that reads raw
 * bytes from it and passes each chunk to the registered byte-array listener. connect builds the
 * socket, publishes its streams through the base class and then starts the reader thread.
 * disconnect raises the shared volatile cancel flag, shuts down and closes the socket, clears the
 * streams and waits briefly for the thread. The reader reports the link as down when input ends or
 * fails while not cancelled. Log tags and messages are built at run time by two static decoders
 * from numeric tables and computed keys.
 */
package welvavex.jssi.drivercommon.connection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.internal.ByteDecoderState;
import welvavex.jssi.internal.CharDecoderState;
import android.util.Log;

public class TCPCommunicator extends CommunicatorBase {
    // keys and tables used by decodeString
    private static int decodeOffset;
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    /**
     * charBase is added to decodeString's charOffset to form the first character, and lengthBase
     * is added to lengthOffset to form the length; lengthBase is also added to a table entry when
     * that sum is -1.
     */
    private static int charBase;
    private static int lengthBase;

    /**
     * Null until connect runs; replaced by a new socket on each connect and set back to null once
     * disconnect closes it.
     */
    private Socket socket = null;
    /**
     * A new thread is created on each successful connect; disconnect joins it and then clears this
     * field.
     */
    private Thread tcpListenerThread = null;

    /**
     * Resolved with InetAddress.getByName in connect, so a host name or a literal address both
     * work; set by the constructor or by setIPAddress.
     */
    private String tcpIpAddress;
    private int tcpIpPort;

    /**
     * One Runnable instance is shared across connects: each connect wraps this same object in a
     * fresh Thread.
     */
    private Runnable dataListener = new Runnable() {
        private static char[] encodedChars = {};
        private static long xorKey = -8087912272354961540L;

        // decodes a string of the given length from encodedChars
        private static String decode(int length, int offset, char key) {
            // The loop position lives in the static CharDecoderState.index, so the lock keeps two
            // threads decoding at once from moving each other's position.
            synchronized (CharDecoderState.lock) {
                char[] chars = new char[length];
                CharDecoderState.index = 0;
                while (true) {
                    int index = CharDecoderState.index;
                    if (index >= length) {
                        return new String(chars);
                    }
                    // Each output char is the table entry at offset+index XOR index*xorKey XOR
                    // key, cut to 16 bits by the char cast; at index 0 the product term is 0, so
                    // the first char depends only on the entry and the key.
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
                    index++;
                    CharDecoderState.index = index;
                }
            }
        }

        //THIS is listener for tcp ip data
        @Override
        public void run() {
            // Length, offset and key for the tag are computed from platform calls; each nested
            // ternary is a sign function giving -1, 0 or 1, so a positive getMaxVolume result
            // gives an offset of 1 - 1 = 0.
            int tagLength = (ViewConfiguration.getScrollBarSize() >> 8) + 8;
            float maxVolume = AudioTrack.getMaxVolume();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            String tag = decode(tagLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                    (char) (51973 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).intern();
            int messageLength = Color.alpha(0) + 90;
            int messageOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Log.d(tag, decode(messageLength, messageOffset,
                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10684)).intern());
            // Keeps the one-time startup log inside the loop from repeating on later iterations of
            // the same run.
            boolean debugInfoWasShown = false;
            // The same 1024-byte buffer is reused for every read, so a listener that keeps data
            // past its callback must copy the first read bytes before the next read overwrites
            // them.
            byte[] buffer = new byte[1024];
            // The loop ends on the cancel flag, an interrupt, a socket that reports not connected,
            // a null input stream, end of stream, or any exception other than a read timeout.
            while (!tcpListenerThreadCanceled) {
                if (!debugInfoWasShown) {
                    int debugTagLength = KeyEvent.keyCodeFromString("") + 8;
                    int debugTagOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    String debugTag = decode(debugTagLength, debugTagOffset,
                            (char) (51973 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                            .intern();
                    float volume = AudioTrack.getMaxVolume();
                    float length = PointF.length(0.0F, 0.0F);
                    Log.d(debugTag,
                            decode(36 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1),
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 98,
                                    (char) KeyEvent.keyCodeFromString("")).intern());
                    debugInfoWasShown = true;
                }
                // Thread.interrupted also clears the interrupt status as it checks it.
                if (Thread.interrupted()) {
                    String interruptTag = decode(8 - (android.os.Process.myPid() >> 22),
                            -1 - TextUtils.indexOf("", '0', 0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 51973))
                            .intern();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Log.d(interruptTag,
                            decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 24,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 133,
                                    (char) (63867 - (android.os.Process.myTid() >> 22))).intern());
                    break;
                }
                try {
                    if (!socket.isConnected()) {
                        break;
                    }
                    if (getInputStream() != null) {
                        // Blocks for at most the 15-second read timeout set in connect; -1 means
                        // the peer closed its side.
                        int read = getInputStream().read(buffer);
                        if (read == -1) {
                            Log.d(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 9,
                                    157 - KeyEvent.normalizeMetaState(0),
                                    (char) (-1 - android.os.Process.getGidForName(""))).intern(),
                                    decode(KeyEvent.normalizeMetaState(0) + 26,
                                            166 - (android.os.Process.myTid() >> 22),
                                            (char) TextUtils.getTrimmedLength("")).intern());
                            // Only an unexpected end of stream is reported as LinkDown; after
                            // disconnect has set the flag, the close it causes is not reported as
                            // a lost link.
                            if (!tcpListenerThreadCanceled)
                                setConnectionState(ConnectionState.LinkDown);
                            break;
                        } else {
                            // Reading the field once into a local makes the null check and the
                            // call use the same listener.
                            IMessageReceivedListener listener = byteArrayReceivedListener;
                            if (listener != null) {
                                // Exceptions thrown by the listener are printed and swallowed so a
                                // failing handler does not end the read loop.
                                try {
                                    listener.onMessageReceived(buffer, read);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        break;
                    }
                } catch (SocketTimeoutException ste) {
                    ste.printStackTrace();
                } catch (Exception e) {
                    // Any other failure, such as the one raised when disconnect closes the socket
                    // under a blocked read, ends the loop; LinkDown is set only when the close was
                    // not requested.
                    if (!tcpListenerThreadCanceled) {
                        e.printStackTrace();
                        setConnectionState(ConnectionState.LinkDown);
                    }
                    break;
                }
            }
            // The closing log runs once after the loop exits, whatever the reason for leaving it.
            int endTagLength = TextUtils.indexOf("", '0', 0) + 9;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String endTag = decode(endTagLength, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (51973 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern();
            int endMessageLength = View.resolveSize(0, 0) + 21;
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Log.d(endTag,
                    decode(endMessageLength,
                            192 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 53257)).intern());
        }
    };

    /**
     * True until connect starts a thread; written on the caller's thread by connect and disconnect
     * and read by the reader thread, which is why it is volatile.
     */
    private volatile boolean tcpListenerThreadCanceled = true;

    static {
        // Runs once at class load so the static tables and bases are set before any decodeString
        // call.
        initDecoderKeys();
    }

    public TCPCommunicator() {
    }

    public TCPCommunicator(String ipAddress, int port) {
        this.tcpIpAddress = ipAddress;
        this.tcpIpPort = port;
    }

    /**
     * Assigns the byte table and three integer bases; encodedShorts is left untouched, and calling
     * this again restores the same values.
     */
    public static void initDecoderKeys() {
        charBase = -623639677;
        encodedBytes = new byte[]{};
        decodeOffset = -223632736;
        lengthBase = 97;
    }

    // decodes a string from encodedBytes (or encodedShorts when no byte table is set)
    private static String decodeString(int charOffset, int lengthOffset, byte key, short delta, int start) {
        String result;
        synchronized (ByteDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            // The plain case takes length = lengthOffset + lengthBase, so a lengthOffset of -82
            // with lengthBase 97 yields 15 characters.
            int base = TCPCommunicator.lengthBase;
            int length = lengthOffset + base;
            // A sum of exactly -1 means the length is stored in the table at decodeOffset + start
            // instead; it is read, offset by lengthBase and narrowed to byte or short.
            boolean lengthEncoded = length == -1;
            if (lengthEncoded) {
                byte[] bytes = TCPCommunicator.encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[decodeOffset + start] + base);
                } else {
                    length = (short) (encodedShorts[decodeOffset + start] + base);
                }
            }
            // A zero or negative length skips decoding and returns an empty string.
            if (length > 0) {
                // Reading starts at the last entry and walks backwards; with length 15, start
                // 223632736 and decodeOffset -223632736 the position begins at 13 and the loop
                // reads entries 13 down to 0. When the length came from the table, the position
                // moves one further.
                ByteDecoderState.position = start + length - 2 + decodeOffset + (lengthEncoded ? 1 : 0);
                ByteDecoderState.key = key;
                // The first character comes from the arguments alone; no table entry is consumed
                // for it.
                builder.append(ByteDecoderState.current = (char) (charOffset + charBase));
                ByteDecoderState.previous = ByteDecoderState.current;
                ByteDecoderState.count = 1;
                while (ByteDecoderState.count < length) {
                    byte[] bytes = TCPCommunicator.encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[ByteDecoderState.position--];
                        // Each later character is the previous one plus (entry + delta, narrowed,
                        // XOR key), so a wrong entry shifts every character after it.
                        ByteDecoderState.current = (char) (ByteDecoderState.previous
                                + ((byte) (value + delta) ^ ByteDecoderState.key));
                    } else {
                        short value = encodedShorts[ByteDecoderState.position--];
                        ByteDecoderState.current = (char) (ByteDecoderState.previous
                                + ((short) (value + delta) ^ ByteDecoderState.key));
                    }
                    builder.append(ByteDecoderState.current);
                    ByteDecoderState.previous = ByteDecoderState.current;
                    ByteDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Attempt to connect to the device
     **/
    @Override
    public boolean connect() {
        // The log tag and message are decoded from computed arguments before any network work.
        String tag = decodeString(606862545 - Color.rgb(0, 0, 0), TextUtils.getOffsetBefore("", 0) - 82,
                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (android.os.Process.myTid() >> 22),
                223632736 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int messageChar = View.getDefaultSize(0, 0) + 623639776;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 89;
        byte messageKey = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        Log.d(tag, decodeString(messageChar, messageLength, messageKey,
                (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                223632750 - View.MeasureSpec.getMode(0)).intern());
        try {
            int connectTagChar = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 623639761;
            int connectTagLength = -82 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte connectTagKey = (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            short connectTagDelta = (short) (-16777216 - Color.rgb(0, 0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Log.d(decodeString(connectTagChar, connectTagLength, connectTagKey, connectTagDelta,
                    223632737 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                    String.format(decodeString(623639808 - AndroidCharacter.getMirror('0'), Color.green(0) - 85,
                            (byte) (48 - AndroidCharacter.getMirror('0')), (short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                            223632758 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), tcpIpAddress,
                            Integer.valueOf(tcpIpPort)));
            // A fresh socket is built on each call; setting the 60000 ms connect timeout requires
            // connecting an unconnected socket instead of using the address constructor.
            socket = new Socket();
            // getByName may do a DNS lookup; an unknown host, refusal or timeout throws and ends
            // up in the catch below.
            socket.connect(new InetSocketAddress(InetAddress.getByName(tcpIpAddress), tcpIpPort), 60000);
            Log.d(decodeString(View.combineMeasuredStates(0, 0) + 623639761,
                    -94 - (ViewConfiguration.getTouchSlop() >> 8), (byte) Drawable.resolveOpacity(0, 0),
                    (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                    223632769 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    new StringBuilder()
                            .append(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 623639782,
                                    View.resolveSizeAndState(0, 0, 0) - 93,
                                    (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (short) (-16777216 - Color.rgb(0, 0, 0)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 223632771).intern())
                            .append(socket.getInetAddress()).toString());
            if (socket.isConnected()) {
                // Streams are published before the thread starts because the reader takes its
                // input from getInputStream.
                setInputStream(socket.getInputStream());
                setOutputStream(socket.getOutputStream());
                // The 15-second read timeout makes a blocked read return with
                // SocketTimeoutException, which lets the reader loop recheck its flags.
                socket.setSoTimeout(15000);
                socket.setKeepAlive(true);

                // The flag stays true while the thread object is built and turns false just before
                // start, so the new thread's loop condition lets it run.
                tcpListenerThreadCanceled = true;
                tcpListenerThread = new Thread(dataListener);
                tcpListenerThreadCanceled = false;
                tcpListenerThread.start();
            } else {
                return false;
            }
        } catch (Exception exception) {
            // Any failure returns false without starting a reader thread.
            exception.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Disconnect to the device
     **/
    @Override
    public boolean disconnect() {
        float maxVolume = AudioTrack.getMaxVolume();
        int tagChar = 623639762 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int tagLength = -82 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        String tag = decodeString(tagChar, tagLength,
                (byte) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                (short) (android.os.Process.myTid() >> 22), 223632736 - TextUtils.getOffsetBefore("", 0)).intern();
        int messageChar = 623639776 - TextUtils.lastIndexOf("", '0', 0, 0);
        int messageLength = TextUtils.indexOf("", "", 0, 0) - 85;
        byte messageKey = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short messageDelta = (short) (android.os.Process.myPid() >> 22);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Log.i(tag, decodeString(messageChar, messageLength, messageKey, messageDelta,
                223632775 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
        // Setting the flag before closing makes the reader treat the exception or end of stream
        // that follows as a requested stop, not a lost link.
        tcpListenerThreadCanceled = true;


        try {
            // Shutting down input makes a pending read return end of stream; failures here are
            // printed and ignored so close still runs.
            this.socket.shutdownInput();
            this.socket.shutdownOutput();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (socket != null) {
            try {
                socket.close();
                // The field is cleared only if close succeeds.
                socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the streams also stops a reader that next finds a null input stream.
        setInputStream(null);
        setOutputStream(null);
        try {
            // join returns after at most 3000 ms whether or not the thread has ended, and the
            // method returns true in both cases; false comes only from an exception here.
            tcpListenerThread.join(3000);
            tcpListenerThread = null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Only decodes and logs an error-level message when the object is finalized; the socket and
     * thread are not touched.
     */
    @Override
    public void finalize() {
        String tag = decodeString(TextUtils.getCapsMode("", 0, 0) + 623639761,
                -86 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) Gravity.getAbsoluteGravity(0, 0),
                (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 223632785).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int messageChar = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 623639761;
        int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 58;
        byte messageKey = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        long laterElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Log.e(tag, decodeString(messageChar, messageLength, messageKey,
                (short) ((laterElapsedRealtimeNanos < 0L ? -1 : laterElapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getTouchSlop() >> 8) + 223632795).intern());
    }

    /**
     * Affects only the next connect; an open socket keeps its address.
     */
    @Override
    public void setIPAddress(String ipAddress) {
        this.tcpIpAddress = ipAddress;
    }

    /**
     * Like setIPAddress, the new port is used only by the next connect.
     */
    @Override
    public void setPort(int port) {
        this.tcpIpPort = port;
    }
}
