package welvavex.jssi.interfaces.wificonfiguration;

/**
 * Kinds of Wi-Fi parameter a sensor's Wi-Fi configuration can hold.
 */
public enum WifiParameterType {
    SSID,
    Channel,
    Encryption,
    Restrictions
}
