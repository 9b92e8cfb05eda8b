/*
 * Typed view for reading and choosing a startup mode, obtained from a base ISsiInterfaceProxy by
 * getSsiStartupConfiguration, which returns null for handle 0. Modes cross WelvavexSsiCommonJNI as
 * ints: setStartupMode and isSupported send swigValue, and getStartupMode maps the returned int
 * back with StartupModeProxy.swigToEnum. listSupportedStartupModes returns an owning
 * StartupModeVector, which is released together with that wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiStartupConfigurationProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiStartupConfigurationProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiStartupConfigurationProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiStartupConfigurationProxy getSsiStartupConfiguration(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getSsiStartupConfiguration(ISsiInterfaceProxy.getCPtr(ssiInterface),
				ssiInterface);
		return (cPtr == 0) ? null : new ISsiStartupConfigurationProxy(cPtr, false);
	}

	/**
	 * synchronized so that a finalizer thread and an explicit call cannot both see the owning flag
	 * set and release twice.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiStartupConfigurationProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiStartupConfigurationProxy) {
			return (((ISsiStartupConfigurationProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public StartupModeProxy getStartupMode() {
		return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getStartupMode(this.swigCPtr, this));
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	/**
	 * Checks one mode with a single call, instead of going through the vector from
	 * listSupportedStartupModes.
	 */
	public boolean isSupported(StartupModeProxy mode) {
		return WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_isSupported(this.swigCPtr, this, mode.swigValue());
	}

	public StartupModeVector listSupportedStartupModes() {
		return new StartupModeVector(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_listSupportedStartupModes(this.swigCPtr, this),
				true);
	}

	/**
	 * A null startupMode throws NullPointerException before anything is sent.
	 */
	public void setStartupMode(StartupModeProxy startupMode) {
		WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_setStartupMode(this.swigCPtr, this, startupMode.swigValue());
	}
}
