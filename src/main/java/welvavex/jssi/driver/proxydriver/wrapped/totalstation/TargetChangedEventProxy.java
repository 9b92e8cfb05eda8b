package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetChangedEventProxy {
	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	private long swigCPtr;

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public TargetChangedEventProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public static long getCPtr(TargetChangedEventProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Initialize a new instance of the {@code TargetChangedEventProxy} class.
	 */
	public TargetChangedEventProxy(ITargetProxy target) {
		this(WelvavexSsiTotalStationJNI.new_TargetChangedEventProxy(ITargetProxy.getCPtr(target), target), true);
	}
	
	/**
	 * Frees the C++ proxy instance.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_TargetChangedEventProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TargetChangedEventProxy)
			equal = (((TargetChangedEventProxy)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	/**
	 * The new selected target.
	 */
	public ITargetProxy getTarget() {
		return new ITargetProxy(WelvavexSsiTotalStationJNI.TargetChangedEventProxy_getTarget(swigCPtr, this), false);
	}

	public int hashCode() {
		return (int)swigCPtr;
	}
}
