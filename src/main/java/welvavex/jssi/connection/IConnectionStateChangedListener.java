/*
 * Called with an event when a communicator's connection state changes; registered through
 * addConnectionStateChangedListener.
 */
package welvavex.jssi.connection;

public interface IConnectionStateChangedListener {
    void connectionStateChanged(ConnectionStateChangedEvent event);
}
