package welvavex.jssi.connection;

public interface IEventReceivedListener {
    /** A serial line event (CTS, DSR, DCD, RING) changed to eventData. */
    void onEventReceived(int eventId, int eventData);
}
