package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;

/**
 * Wraps a sensor interface around its proxy. The proxy and type stay null until init is called.
 */
public abstract class SsiInterfaceBase<TSsiWrapperInterface extends ISsiInterfaceProxy> implements ISsiInterface {

	//region Fields
	protected ISensor sensor;
	/**
	 * Stays null between construction and init.
	 */
	public TSsiWrapperInterface proxy;
	protected SsiInterfaceType interfaceType;
	//endregion Fields

	//region Ctor
	public SsiInterfaceBase(ISensor sensor) {
		this.sensor = sensor;
	}
	//endregion Ctor

	//region Utilities
	/** Called after the interface proxy and type have been set */
	public void onInit() { }
	//endregion Utilities

	//region Methods
	/** Initializes the interface with its proxy and type */
	public final void init(TSsiWrapperInterface interfaceProxy, SsiInterfaceType interfaceType) {
		// The proxy and type are both set before onInit, so an override of onInit can use either
		// of them.
		proxy = interfaceProxy;
		this.interfaceType = interfaceType;
		onInit();
	}
	//endregion Methods

	//region Properties
	@Override
	public final SsiInterfaceType getInterfaceType() { return interfaceType; }
	//endregion Properties
}
