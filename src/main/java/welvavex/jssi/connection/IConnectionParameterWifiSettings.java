/*
 * Holds a Wi-Fi sensor connection's IPv4 address and TCP port and the communicator carrying its
 * bytes.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterWifiSettings extends IConnectionParameter {
    ICommunicator getCommunicator();

    String getIPV4Address();

    int getTCPIPPort();

    void setCommunicator(ICommunicator communicator);

    void setIPV4Address(String address);

    void setTCPIPPort(int port);
}
