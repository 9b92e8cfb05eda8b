/*
 * Holds the PIN that a sensor connection supplies, readable and writable.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterPin extends IConnectionParameter {
    String getPin();

    void setPin(String pin);
}
