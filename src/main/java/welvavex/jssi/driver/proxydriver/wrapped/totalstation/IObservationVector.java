/*
 * Wraps a native vector of total-station observations. It can be sized, indexed and appended to,
 * and a new empty vector can be created that the wrapper owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IObservationVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	public IObservationVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IObservationVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IObservationVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public long size() {
		return WelvavexSsiTotalStationJNI.IObservationVector_size(swigCPtr, this);
	}
	
	/**
	 * Elements are returned as non-owning wrappers (false), so they stay valid only while this
	 * vector's native storage lives. A native result of 0 becomes null.
	 */
	public ITSObservationProxy get(int arg0) {
		final long cPtr = WelvavexSsiTotalStationJNI.IObservationVector_get(swigCPtr, this, arg0);
		return (cPtr == 0) ? null : new ITSObservationProxy(cPtr, false);
	}
	
	public void add(ITSObservationProxy arg0) {
		// A null observation is passed as address 0.
		WelvavexSsiTotalStationJNI.IObservationVector_add(swigCPtr, this, ITSObservationProxy.getCPtr(arg0), arg0);
		return;
	}
	
	/**
	 * Creates an empty native vector owned by this wrapper, so delete or finalize frees it.
	 */
	public IObservationVector() {
		this(WelvavexSsiTotalStationJNI.new_IObservationVector(), true);
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IObservationVector)
			equal = ((IObservationVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
