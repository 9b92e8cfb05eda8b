/*
 * A caller picks a protocol from listSupportedRadioProtocols or checks it with isSupported. It
 * gets a configuration for that protocol from createRadioConfiguration and applies it with
 * setRadioConfiguration or its begin form. getRadioConfiguration and its begin form read the
 * current configuration back.
 */
package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and sets the configuration of the GNSS receiver's internal radio.
 */
public interface ISsiRadioConfigurationGnss extends ISsiInterface
{
	IRadioConfigurationGnss createRadioConfiguration(RadioProtocolType protocolType);

	Collection<RadioProtocolType> listSupportedRadioProtocols();

	boolean isSupported(RadioProtocolType radioProtocolType);

	IRadioConfigurationGnss getRadioConfiguration();

	void setRadioConfiguration(IRadioConfigurationGnss radioConfiguration);

	void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationGnss> callback);

	void beginSetRadioConfiguration(IRadioConfigurationGnss radioConfiguration, AsyncCallback<Void> callback);
}
