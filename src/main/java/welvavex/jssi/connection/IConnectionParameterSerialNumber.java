/*
 * Holds a serial number for a sensor connection, readable and writable.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterSerialNumber extends IConnectionParameter {
    String getSerialNumber();

    void setSerialNumber(String serialNumber);
}
