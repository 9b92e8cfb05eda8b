/*
 * Holds a Bluetooth sensor connection's device address and the communicator that carries its
 * bytes.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterBluetoothSettings extends IConnectionParameter {
    String getAddress();

    ICommunicator getCommunicator();

    void setAddress(String address);

    void setCommunicator(ICommunicator communicator);
}
