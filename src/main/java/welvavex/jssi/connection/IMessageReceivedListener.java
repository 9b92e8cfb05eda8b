package welvavex.jssi.connection;

public interface IMessageReceivedListener {
    /** The first length bytes of message were received. */
    void onMessageReceived(byte[] message, int length);
}
