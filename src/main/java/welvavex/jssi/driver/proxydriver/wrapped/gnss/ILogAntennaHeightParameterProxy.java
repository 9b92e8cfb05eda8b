/*
 * Exposes a native antenna-height log parameter to Java, which reads and replaces its height
 * configuration through JNI calls keyed by the stored pointer. The base class holds the upcast
 * pointer and this class holds the derived one. delete frees the native object only if this
 * wrapper owns it, then forwards to the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaHeightParameterProxy extends ILogParameterProxy {
	private long swigCPtr;

	public ILogAntennaHeightParameterProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogAntennaHeightParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogAntennaHeightParameterProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogAntennaHeightParameterProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogAntennaHeightParameterProxy)
			equal = (((ILogAntennaHeightParameterProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public AntennaHeightConfigurationProxy getHeightConfiguration() {
		// A zero pointer from native code becomes null. Any other value is wrapped without
		// ownership, so deleting or finalizing the returned object does not free the native
		// configuration.
		long cPtr = WelvavexSsiGnssJNI.ILogAntennaHeightParameterProxy_getHeightConfiguration(swigCPtr, this);
		return (cPtr == 0) ? null : new AntennaHeightConfigurationProxy(cPtr, false);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setHeightConfiguration(AntennaHeightConfigurationProxy heightConfig) {
		// getCPtr turns a null heightConfig into pointer 0 before the native setter sees it.
		WelvavexSsiGnssJNI.ILogAntennaHeightParameterProxy_setHeightConfiguration(swigCPtr, this,
				AntennaHeightConfigurationProxy.getCPtr(heightConfig), heightConfig);
	}

}
