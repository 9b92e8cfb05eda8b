package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterSerialNumber;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Class representing connection parameter holding serial number for connection type.
 */
public final class SerialNumberParameter extends ConnectionParameterWrapper implements IConnectionParameterSerialNumber {

	/**
	 * Constructor.
	 * @param proxy - proxy object
	 */
	public SerialNumberParameter(IConnectionParameterProxy proxy) {
		super(proxy, ConnectionParameterType.SerialNumber);
	}

	/**
	 * Gets serial number for the connection.
	 * @return Serial number of the connection.
	 */
	public String getSerialNumber() {
		return IConnectionParameterProxy.getSerialNumberSettings(getProxy()).getSerialNumber();
	}

	/**
	 * Sets serial number of the connection.
	 * @param serialNumber - the serial number of the connection.
	 */
	public void setSerialNumber(String serialNumber) {
		IConnectionParameterProxy.getSerialNumberSettings(getProxy()).setSerialNumber(serialNumber);
	}
}
