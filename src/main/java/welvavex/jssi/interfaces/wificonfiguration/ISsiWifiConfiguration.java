package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The Wi-Fi configuration interface provides command methods and properties to manage Wi-Fi configurations.
 */
public interface ISsiWifiConfiguration extends ISsiInterface {

    IWifiParameter createWifiParameter(WifiParameterType wifiParameterType);

    WifiSettings getWifiSettings();

    boolean isSupported(WifiParameterType type);

    Collection<WifiParameterType> listSupportedWifiParameterTypes();

    void setWifiSettings(WifiSettings wifiSettings);
}
