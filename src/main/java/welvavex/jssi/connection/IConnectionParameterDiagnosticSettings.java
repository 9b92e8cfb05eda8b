/*
 * Takes diagnostic options for a connection as key and value pairs.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterDiagnosticSettings extends IConnectionParameter {
    void Set(String key, Object value);
}
