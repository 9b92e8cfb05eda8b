package welvavex.jssi.interfaces.wificonfiguration;

/**
 * A country code that restricts the Wi-Fi channels. The values' names stand only in the hidden strings of the driver's proxy, so no constants are declared
 * here.
 */
public enum CountryCode {
}
