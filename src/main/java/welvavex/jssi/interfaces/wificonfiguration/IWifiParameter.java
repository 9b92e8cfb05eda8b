package welvavex.jssi.interfaces.wificonfiguration;

/**
 * This interface represents a single WiFi parameter.
 */
public interface IWifiParameter {

    /**
     * Returns the type.
     * 
     */
    WifiParameterType getType();
}
