package welvavex.jssi.interfaces.wificonfiguration;

/**
 * This interface represents a WiFi parameter which stores a SSID parameter.
 */
public interface IWifiParameterSSID extends IWifiParameter {

    String getSSID();

    void setSSID(String ssid);
}
