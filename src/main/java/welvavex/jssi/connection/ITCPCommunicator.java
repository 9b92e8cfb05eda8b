/*
 * A communicator reached over TCP at a set IP address and port.
 */
package welvavex.jssi.connection;

public interface ITCPCommunicator extends ICommunicator {
    void setIPAddress(String ipAddress);

    void setPort(int port);
}
