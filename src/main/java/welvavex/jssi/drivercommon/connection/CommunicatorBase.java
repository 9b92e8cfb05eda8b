/*
 * Holds a connection's streams, state and listeners as a base for concrete communicators.
 * `connect` and `disconnect` return false here, and the address and port setters do nothing, so
 * subclasses supply the actual transport and set the streams. `setConnectionState` stores the new
 * state and then synchronously calls every registered state listener in registration order.
 * `pushMessage` writes raw bytes to whatever output stream is set at the time.
 */
package welvavex.jssi.drivercommon.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.connection.ITCPCommunicator;

public class CommunicatorBase implements ICommunicator, ITCPCommunicator {
    private InputStream inputStream;
    private OutputStream outputStream;

    /**
     * Duplicates are kept, so a listener added twice is called twice per change.
     */
    private List<IConnectionStateChangedListener> connectionStateChangedListener;

    /**
     * Only one message listener is held; setting a new one replaces the previous one. Subclasses
     * read it directly.
     */
    protected IMessageReceivedListener byteArrayReceivedListener;
    private ConnectionState connectionState;

    public CommunicatorBase() {
        this.inputStream = null;
        this.outputStream = null;
        this.connectionStateChangedListener = new ArrayList<>();
        // The initial state is set without notifying anyone, because no listeners can exist yet.
        this.connectionState = ConnectionState.Disconnected;
    }

    @Override
    public boolean cancelConnect() {
        // Follows whatever `disconnect` does, so overriding `disconnect` also changes
        // cancellation.
        return disconnect();
    }

    @Override
    public void setIPAddress(String ipAddress) {
    }

    @Override
    public void setPort(int port) {
    }

    @Override
    public boolean connect() {
        return false;
    }

    @Override
    public boolean disconnect() {
        return false;
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    @Override
    public void pushMessage(byte[] message) {
        try {
            // Goes through the getter, so a subclass overriding `getOutputStream` redirects
            // writes.
            OutputStream os = getOutputStream();

            // With no stream set, the message is dropped and nothing is reported.
            if (os != null) {
                os.write(message);
                os.flush();
            }
        } catch (IOException ioException) {
            // Write failures are printed, not propagated, so callers cannot detect a lost message.
            ioException.printStackTrace();
        }
    }

    @Override
    public void addConnectionStateChangedListener(
            IConnectionStateChangedListener listener) {
        connectionStateChangedListener.add(listener);
    }

    @Override
    public void removeConnectionStateChangedListener(
            IConnectionStateChangedListener listener) {
        // Removes only the first equal occurrence of a listener registered more than once.
        connectionStateChangedListener.remove(listener);
    }

    @Override
    public void setMessageReceivedListener(IMessageReceivedListener listener) {
        byteArrayReceivedListener = listener;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setConnectionState(ConnectionState connectionState) {
        // Assigned before notifying, so listeners that call `getConnectionState` see the new
        // value. Listeners are notified even if the state did not change.
        this.connectionState = connectionState;

        this.notifyConnectionStateChangedListeners(new ConnectionStateChangedEvent(this, this.connectionState));
    }

    public void notifyConnectionStateChangedListeners(ConnectionStateChangedEvent connectionStateChangedEvent) {
        // A listener that adds or removes listeners during this loop makes the `ArrayList`
        // iterator throw `ConcurrentModificationException`.
        for (IConnectionStateChangedListener listener : connectionStateChangedListener) {
            listener.connectionStateChanged(connectionStateChangedEvent);
        }
    }
}
