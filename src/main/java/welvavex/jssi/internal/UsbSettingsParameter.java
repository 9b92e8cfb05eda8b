package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterUSBSettings;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

/**
 * Class representing connection parameter holding USB settings for connection type.
 */
public final class UsbSettingsParameter extends ConnectionParameterWrapper implements IConnectionParameterUSBSettings {

	/**
	 * Constructor.
	 * @param source - proxy object
	 */
	public UsbSettingsParameter(IConnectionParameterProxy source) {
		super(source, ConnectionParameterType.USBSettings);
	}

	/**
	 * Gets the communicator.
	 * @return Communicator
	 */
	public ICommunicator getCommunicator() {
		return communicator;
	}

	/**
	 * Gets the USB product ID.
	 * @return USB product ID.
	 */
	public int getProductId() {
		return IConnectionParameterProxy.getUSBSettings(getProxy()).getProductId();
	}

	/**
	 * Gets USB Vendor ID.
	 * @return USB vendor ID.
	 */
	public int getVendorId() {
		return IConnectionParameterProxy.getUSBSettings(getProxy()).getVendorId();
	}

	/**
	 * Sets the communicator.
	 * @param communicator
	 */
	public void setCommunicator(ICommunicator communicator) {
		this.communicator = communicator;
		communicatorProxy = new CommunicatorWrapper(this.communicator);
		IConnectionParameterProxy.getUSBSettings(getProxy()).setCommunicator(communicatorProxy);
	}

	/**
	 * Sets the USB product ID.
	 * @param productId - USB product ID.
	 */
	public void setProductId(int productId) {
		IConnectionParameterProxy.getUSBSettings(getProxy()).setProductId(productId);
	}

	/**
	 * Sets USB Vendor ID.
	 * @param vendorId - USB vendor ID.
	 */
	public void setVendorId(int vendorId) {
		IConnectionParameterProxy.getUSBSettings(getProxy()).setVendorId(vendorId);
	}

	private ICommunicator communicator;
	private ICommunicatorProxy communicatorProxy;
}
