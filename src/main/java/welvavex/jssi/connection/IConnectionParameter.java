package welvavex.jssi.connection;

/**
 * A parameter of a sensor connection, identified by its type.
 */
public interface IConnectionParameter {
    ConnectionParameterType getConnectionParameterType();

    void dispose();
}
