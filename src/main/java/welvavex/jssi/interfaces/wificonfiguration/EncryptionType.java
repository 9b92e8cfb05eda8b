package welvavex.jssi.interfaces.wificonfiguration;

/**
 * A Wi-Fi encryption. The values' names stand only in the hidden strings of the driver's proxy, so no constants are declared
 * here.
 */
public enum EncryptionType {
}
