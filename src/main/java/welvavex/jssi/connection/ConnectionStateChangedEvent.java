/*
 * Event that tells listeners about a new ConnectionState and carries the object that raised it as
 * its source.
 */
package welvavex.jssi.connection;

import java.util.EventObject;

public class ConnectionStateChangedEvent extends EventObject {
    private static final long serialVersionUID = 1;
    private ConnectionState connectionState;

    public ConnectionStateChangedEvent(Object source, ConnectionState state) {
        super(source);
        this.connectionState = state;
    }

    public ConnectionState getConnectionState() {
        return this.connectionState;
    }
}
