package welvavex.jssi.connection;

/**
 * Kinds of connection parameter a sensor connection can take.
 */
public enum ConnectionParameterType {
    SerialSettings,
    BluetoothSettings,
    DiagnosticSettings,
    Pin,
    Puk,
    RadioSettings,
    SerialNumber,
    TCPIPSettings,
    USBSettings,
    WifiSettings
}
