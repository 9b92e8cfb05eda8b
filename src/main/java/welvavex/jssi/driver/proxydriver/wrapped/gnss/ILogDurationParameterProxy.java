/*
 * Wraps a native log parameter holding a single long duration that Java can read and set through
 * JNI. Lifetime follows the same owned-pointer delete and finalize pattern as the other log
 * wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogDurationParameterProxy extends ILogParameterProxy {
	private long swigCPtr;

	public ILogDurationParameterProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogDurationParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogDurationParameterProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogDurationParameterProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Equality means the same native pointer. Two wrappers over one native object are equal, and
	 * any two deleted wrappers are also equal because both hold zero.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogDurationParameterProxy)
			equal = (((ILogDurationParameterProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public long getDuration() {
		return WelvavexSsiGnssJNI.ILogDurationParameterProxy_getDuration(swigCPtr, this);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setDuration(long duration) {
		WelvavexSsiGnssJNI.ILogDurationParameterProxy_setDuration(swigCPtr, this, duration);
	}

}
