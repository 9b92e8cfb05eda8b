/*
 * Holds a TCP/IP sensor connection's IPv4 address and port, and the communicator carrying its
 * bytes.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterTCPIPSettings extends IConnectionParameter {
    ICommunicator getCommunicator();

    String getIPV4Address();

    int getTCPIPPort();

    void setCommunicator(ICommunicator communicator);

    void setIPV4Address(String ipv4Address);

    void setTCPIPPort(int port);
}
