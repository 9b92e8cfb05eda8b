/*
 * Gives Java read-only access to the double elevation mask stored in a native log entry. Cleanup
 * follows the shared owned-pointer pattern.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogElevationMaskProxy extends ILogInfoProxy {
	private long swigCPtr;

	public ILogElevationMaskProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogElevationMaskProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogElevationMaskProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogElevationMaskProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogElevationMaskProxy)
			equal = (((ILogElevationMaskProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	/**
	 * When the garbage collector finalizes the wrapper, an owned native object is freed even if
	 * delete was never called. An earlier explicit delete makes this call skip the native free.
	 */
	public void finalize() {
		delete();
	}

	public double getElevationMask() {
		return WelvavexSsiGnssJNI.ILogElevationMaskProxy_getElevationMask(swigCPtr, this);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

}
