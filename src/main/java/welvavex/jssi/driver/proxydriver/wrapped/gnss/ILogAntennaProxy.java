/*
 * Gives Java read-only access to the antenna object held by a native antenna log entry. It keeps
 * its own derived pointer alongside the base class's upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaProxy extends ILogInfoProxy {
	private long swigCPtr;

	public ILogAntennaProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogAntennaProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogAntennaProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogAntennaProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogAntennaProxy)
			equal = (((ILogAntennaProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public IAntennaProxy getAntenna() {
		// Each call builds a new non-owning IAntennaProxy, so deleting it leaves the native
		// antenna alone.
		return new IAntennaProxy(WelvavexSsiGnssJNI.ILogAntennaProxy_getAntenna(swigCPtr, this), false);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

}
