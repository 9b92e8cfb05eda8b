/*
 * Gives Java read-only access to the height configuration held by a native antenna-height log
 * entry. Ownership and cleanup follow the same owned-pointer scheme as the sibling log wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaHeightProxy extends ILogInfoProxy {
	private long swigCPtr;

	public ILogAntennaHeightProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogAntennaHeightProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogAntennaHeightProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogAntennaHeightProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogAntennaHeightProxy)
			equal = (((ILogAntennaHeightProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public AntennaHeightConfigurationProxy getHeightConfiguration() {
		// The native result is wrapped as returned, with no zero check, in a non-owning wrapper,
		// so the configuration's memory is never released through it.
		return new AntennaHeightConfigurationProxy(WelvavexSsiGnssJNI.ILogAntennaHeightProxy_getHeightConfiguration(
						swigCPtr, this), false);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

}
