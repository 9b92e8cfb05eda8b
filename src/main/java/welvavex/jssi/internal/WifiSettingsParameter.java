package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterWifiSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Class representing connection parameter holding WiFi settings for connection type.
 */
public final class WifiSettingsParameter extends ConnectionParameterWrapper implements
		IConnectionParameterWifiSettings {

	/**
	 * Constructor.
	 * @param proxy - proxy object
	 */
	public WifiSettingsParameter(IConnectionParameterProxy proxy) {
		super(proxy, ConnectionParameterType.WifiSettings);
	}

	/**
	 * Gets the communicator.
	 * @return Communicator
	 */
	public ICommunicator getCommunicator() {
		return communicator;
	}

	/**
	 * Gets IPV4 address for the WiFi connection.
	 * @return IPV4 Address.
	 */
	public String getIPV4Address() {
		return IConnectionParameterProxy.getWifiSettings(getProxy()).getIPV4Address();
	}

	/**
	 * Gets TCP IP port for the wifi connection.
	 * @return TCP IP port.
	 */
	public int getTCPIPPort() {
		return IConnectionParameterProxy.getWifiSettings(getProxy()).getTCPIPPort();
	}

	/**
	 * Sets the communicator and hands a wrapper of it to the WiFi settings.
	 * @param communicator
	 */
	public void setCommunicator(ICommunicator communicator) {
		this.communicator = communicator;
		communicatorProxy = new CommunicatorWrapper(this.communicator);
		IConnectionParameterProxy.getWifiSettings(getProxy()).setCommunicator(communicatorProxy);
	}

	/**
	 * Sets IPV4 address for the WiFi connection.
	 * @param address - IPV4 Address.
	 */
	public void setIPV4Address(String address) {
		IConnectionParameterProxy.getWifiSettings(getProxy()).setIPV4Address(address);
	}

	/**
	 * Sets TCP IP port for the wifi connection.
	 * @param port - TCP IP port.
	 */
	public void setTCPIPPort(int port) {
		IConnectionParameterProxy.getWifiSettings(getProxy()).setTCPIPPort(port);
	}

	private ICommunicator communicator;
	private ICommunicatorProxy communicatorProxy;
}
