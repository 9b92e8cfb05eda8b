package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;

/**
 * This interface represents a WiFi parameter which stores a channel information.
 * 
 */
public interface IWifiParameterChannel extends IWifiParameter {

    Channel getChannel();

    void setChannel(Channel channel);

    boolean isSupported(Channel channel);

    Collection<Channel> listSupportedChannel();
}
