/*
 * Wraps a native listener for measurement-state changes. It can point at an existing native
 * object, or be created from Java with the no-argument constructor, which makes a new native
 * object and connects it back to this Java instance. measurementStateChanged forwards an event to
 * the native implementation. The ownership methods move responsibility for freeing between Java
 * and native code, and the native side is informed through change_ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementStateChangedListenerProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	public IMeasurementStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementStateChangedListenerProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementStateChangedListenerProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public void measurementStateChanged(MeasurementStateChangedEventProxy arg0) {
		// A null event is passed as address 0 by getCPtr.
		WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_measurementStateChanged(swigCPtr, this,
				MeasurementStateChangedEventProxy.getCPtr(arg0), arg0);
	}
	
	/**
	 * Allocates a new native listener that Java owns. director_connect then registers this Java
	 * object with the native side, using the pointer and ownership flag just set by this().
	 */
	public IMeasurementStateChangedListenerProxy() {
		this(WelvavexSsiTotalStationJNI.new_IMeasurementStateChangedListenerProxy(), true);
		WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn,true);
	}
	
	/**
	 * Ownership is dropped before delete, so delete only zeroes the pointer and leaves the native
	 * object alive.
	 */
	public void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}
	
	/**
	 * Java stops freeing the object, and the native side is told through change_ownership with
	 * false.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
	}
	
	/**
	 * After this call, delete or finalize frees the native listener.
	 */
	public void swigTakeOwnership() {
		swigCMemOwn = true;
		WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementStateChangedListenerProxy)
			equal = ((IMeasurementStateChangedListenerProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
