package welvavex.jssi.connection;

/**
 * State of a communicator's link to the instrument.
 */
public enum ConnectionState {
    Connected,
    Connecting,
    Disconnected,
    Disconnecting,
    LinkDown
}
