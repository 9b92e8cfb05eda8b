package welvavex.jssi.connection;

/**
 * A byte link to the instrument that the driver reads and writes through.
 */
public interface ICommunicator {
    boolean connect();

    boolean disconnect();

    boolean cancelConnect();

    ConnectionState getConnectionState();

    void pushMessage(byte[] message);

    void addConnectionStateChangedListener(IConnectionStateChangedListener listener);

    void removeConnectionStateChangedListener(IConnectionStateChangedListener listener);

    void setMessageReceivedListener(IMessageReceivedListener listener);
}
