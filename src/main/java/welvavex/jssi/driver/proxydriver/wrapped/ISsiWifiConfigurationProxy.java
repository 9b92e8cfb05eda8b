/*
 * Typed view for Wi-Fi configuration, obtained from a base ISsiInterfaceProxy by
 * getSsiWifiConfiguration, which returns null for handle 0. Callers can list or test supported
 * WifiParameterTypeProxy values, create owning IWifiParameterProxy objects, and read or write
 * settings as a WifiSettingsProxy. getWifiSettings wraps its result without ownership.
 * setWifiSettings passes both the handle from WifiSettingsProxy.getCPtr and the wrapper itself.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiWifiConfigurationProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiWifiConfigurationProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiWifiConfigurationProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiWifiConfigurationProxy getSsiWifiConfiguration(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_getSsiWifiConfiguration(ISsiInterfaceProxy.getCPtr(ssiInterface),
				ssiInterface);
		return (cPtr == 0) ? null : new ISsiWifiConfigurationProxy(cPtr, false);
	}

	public IWifiParameterProxy createWifiParameter(WifiParameterTypeProxy parameterType) {
		long cPtr = WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_createWifiParameter(this.swigCPtr, this, parameterType.swigValue());
		// Owning wrapper: the parameter is released when the returned proxy is deleted or
		// finalized, so the caller controls its lifetime through delete.
		return (cPtr == 0) ? null : new IWifiParameterProxy(cPtr, true);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiWifiConfigurationProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiWifiConfigurationProxy) {
			return (((ISsiWifiConfigurationProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public WifiSettingsProxy getWifiSettings() {
		// Non-owning: deleting this wrapper does not call a release function for the settings.
		return new WifiSettingsProxy(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_getWifiSettings(this.swigCPtr, this), false);
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public boolean isSupported(WifiParameterTypeProxy type) {
		return WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_isSupported(this.swigCPtr, this, type.swigValue());
	}

	public WifiParameterTypeVector listSupportedWifiParameterTypes() {
		return new WifiParameterTypeVector(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_listSupportedWifiParameterTypes(this.swigCPtr,
				this), true);
	}

	public void setWifiSettings(WifiSettingsProxy settings) {
		// A null settings argument is sent as handle 0 along with a null reference.
		WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_setWifiSettings(this.swigCPtr, this, WifiSettingsProxy.getCPtr(settings),
				settings);
	}
}
