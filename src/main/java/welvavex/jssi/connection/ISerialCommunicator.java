/*
 * A communicator over a serial port: port number, line parameters, RTS, DTR and break control, and
 * line-event notification.
 */
package welvavex.jssi.connection;

public interface ISerialCommunicator extends ICommunicator {
    void setPort(int port);

    int getPort();

    void setSerialParameter(int baudRate, int dataBits, int stopBits, char parity);

    void setRTS(boolean rts);

    void setDTR(boolean dtr);

    void setBreak(boolean enabled);

    void setEventReceivedListener(IEventReceivedListener listener);
}
