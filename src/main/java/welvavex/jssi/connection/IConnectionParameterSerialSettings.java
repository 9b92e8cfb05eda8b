/*
 * Holds the communicator that a serial sensor connection reads and writes through.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterSerialSettings extends IConnectionParameter {
    ICommunicator getCommunicator();

    void setCommunicator(ICommunicator communicator);
}
