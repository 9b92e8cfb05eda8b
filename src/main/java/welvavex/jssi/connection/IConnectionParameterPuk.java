/*
 * Holds the PUK that a sensor connection supplies, readable and writable.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterPuk extends IConnectionParameter {
    String getPuk();

    void setPuk(String value);
}
