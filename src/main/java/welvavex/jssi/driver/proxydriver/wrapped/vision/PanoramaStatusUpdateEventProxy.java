/*
 * Wraps a native panorama status event as a pointer handle plus an ownership flag. Building one
 * from an estimate allocates a native event that this wrapper owns. delete(), called directly or
 * from finalize(), frees that event once and zeroes the handle, while getEstimate() returns a
 * non-owning wrapper tied to the same event.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaStatusUpdateEventProxy {

	// Constructor and destructor
	private long swigCPtr;

	protected boolean swigCMemOwn;

	public PanoramaStatusUpdateEventProxy(long cPtr,	boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public PanoramaStatusUpdateEventProxy(IPanoramaEstimateProxy value) {
		this(WelvavexSsiVisionJNI.new_PanoramaStatusUpdateEventProxy(IPanoramaEstimateProxy.getCPtr(value), value), true);
	}

	public static long getCPtr(PanoramaStatusUpdateEventProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the flag before the native call means a second delete() or a later
			// finalize() never frees the same object twice.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_PanoramaStatusUpdateEventProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if ((o instanceof PanoramaStatusUpdateEventProxy))
			return ((PanoramaStatusUpdateEventProxy) o).swigCPtr == this.swigCPtr;

		return false;
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	@Override
	public void finalize() {
		this.delete();
	}

	// Members
	public IPanoramaEstimateProxy getEstimate() {
		return new IPanoramaEstimateProxy(WelvavexSsiVisionJNI.PanoramaStatusUpdateEventProxy_getEstimate(swigCPtr, this), false);
	}

}
