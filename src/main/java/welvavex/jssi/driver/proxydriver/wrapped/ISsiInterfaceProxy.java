/*
 * Base wrapper for one interface of a provider: it holds a long handle and an ownership flag that
 * each subclass also uses. It reports its type as an SsiInterfaceTypeProxy, mapped back from the
 * int that WelvavexSsiCommonJNI returns.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public ISsiInterfaceProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiInterfaceProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Idempotent: a second call, or finalize after an explicit call, finds the handle at 0 and
	 * does nothing.
	 */
	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiInterfaceProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiInterfaceProxy) {
			return (((ISsiInterfaceProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public SsiInterfaceTypeProxy getInterfaceType() {
		return SsiInterfaceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiInterfaceProxy_getInterfaceType(this.swigCPtr, this));
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}
}
