package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterBluetoothSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Class representing connection parameter holding bluetooth settings for connection type.
 */
public final class BluetoothSettingsParameter extends ConnectionParameterWrapper implements
		IConnectionParameterBluetoothSettings {

	/**
	 * Constructor.
	 * @param proxy - proxy object
	 */
	public BluetoothSettingsParameter(IConnectionParameterProxy proxy) {
		super(proxy, ConnectionParameterType.BluetoothSettings);
	}

	/**
	 * Gets bluetooth settings for the connection.
	 * @return Bluetooth settings value.
	 */
	public String getAddress() {
		return IConnectionParameterProxy.getBluetoothSettings(getProxy()).getAddress();
	}

	/**
	 * Gets the communicator.
	 * @return Communicator
	 */
	public ICommunicator getCommunicator() {
		return communicator;
	}

	/**
	 * Sets bluetooth settings for the connection.
	 * @param address - bluetooth settings value.
	 */
	public void setAddress(String address) {
		IConnectionParameterProxy.getBluetoothSettings(getProxy()).setAddress(address);
	}

	/**
	 * Sets the communicator.
	 * @param communicator
	 */
	public void setCommunicator(ICommunicator communicator) {
		this.communicator = communicator;
		communicatorProxy = new CommunicatorWrapper(this.communicator);
		IConnectionParameterProxy.getBluetoothSettings(getProxy()).setCommunicator(communicatorProxy);
	}

	private ICommunicator communicator;
	private ICommunicatorProxy communicatorProxy;
}
