/*
 * Exposes a native EDM-timeout measurement parameter: the current timeout, its lower and upper
 * limits, and a setter, all as ints forwarded through the JNI bridge. Construction and deletion
 * work the same way as in the other parameter wrappers: the base wrapper keeps the upcast pointer
 * and the shared ownership flag guards the native free.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterEdmTimeoutProxy extends IMeasurementParameterProxy {
	private long swigCPtr;
	
	public IMeasurementParameterEdmTimeoutProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementParameterEdmTimeoutProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Freed only when this wrapper owns the object. Wrappers returned by the base class
			// downcast helpers are built with ownership false, so deleting them leaves the native
			// parameter alive.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementParameterEdmTimeoutProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	/**
	 * Returned as the raw int from the native side, with no range check against the limits on the
	 * Java side.
	 */
	public int getEdmTimeout() {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_getEdmTimeout(swigCPtr, this);
	}
	
	public int getEdmTimeoutMaxLimit() {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_getEdmTimeoutMaxLimit(swigCPtr, this);
	}
	
	public int getEdmTimeoutMinLimit() {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_getEdmTimeoutMinLimit(swigCPtr, this);
	}
	
	public void setEdmTimeout(int arg0) {
		WelvavexSsiTotalStationJNI.IMeasurementParameterEdmTimeoutProxy_setEdmTimeout(swigCPtr, this, arg0);
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementParameterEdmTimeoutProxy)
			equal = ((IMeasurementParameterEdmTimeoutProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
