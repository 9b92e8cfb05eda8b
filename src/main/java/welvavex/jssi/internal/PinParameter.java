/*
 * Connection parameter for a PIN. Reads and writes go through the PIN settings of the proxy held
 * by ConnectionParameterWrapper, so the value is not stored in this object.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterPin;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Provides access to the pin for connection parameter
 */
public final class PinParameter extends ConnectionParameterWrapper implements IConnectionParameterPin {

	/**
	 * Constructor.
	 * @param proxy - proxy object
	 */
	public PinParameter(IConnectionParameterProxy proxy) {
		super(proxy, ConnectionParameterType.Pin);
	}

	@Override
	public String getPin() {
		// The PIN settings are fetched from the proxy on each call, so get and set act on whatever
		// settings object the proxy holds at that moment.
		return IConnectionParameterProxy.getPinSettings(getProxy()).getPin();
	}


	@Override
	public void setPin(String pin) {
		IConnectionParameterProxy.getPinSettings(getProxy()).setPin(pin);
	}
}
