/*
 * Wraps a native optical collimation error as a subclass of ICollimationErrorProxy. It keeps its
 * own pointer and passes the upcast pointer to the parent. The static getOpticalCollimationError
 * converts a generic instrument-error wrapper into this type through the JNI bridge.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class IOpticalCollimationErrorProxy extends ICollimationErrorProxy {
	private long swigCPtr;
	
	public IOpticalCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IOpticalCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IOpticalCollimationErrorProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	/**
	 * Clears ownership before the native delete so that a repeat call does nothing, then delegates
	 * to the parent.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IOpticalCollimationErrorProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	/**
	 * A null arg0 becomes address 0. When the native side returns 0, for example for an error of a
	 * different kind, the result is null.
	 */
	public static IOpticalCollimationErrorProxy getOpticalCollimationError(IInstrumentErrorProxy arg0) {
		final long cPtr = WelvavexSsiTotalStationJNI.IOpticalCollimationErrorProxy_getOpticalCollimationError(
				IInstrumentErrorProxy.getCPtr(arg0), arg0);
		// Not owning (false): deleting the returned wrapper leaves the native error alive, and the
		// wrapper depends on arg0's object.
		return (cPtr == 0) ? null : new IOpticalCollimationErrorProxy(cPtr, false);
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IOpticalCollimationErrorProxy)
			equal = ((IOpticalCollimationErrorProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
