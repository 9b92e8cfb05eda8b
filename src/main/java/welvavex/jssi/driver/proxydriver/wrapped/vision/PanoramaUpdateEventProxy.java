/*
 * Wraps a native panorama update event, built from a capture and a progress count, as a pointer
 * handle plus an ownership flag. Equality and hash use only the handle, so two wrappers over one
 * native event compare equal. After delete() the handle is zero, and every getter then passes zero
 * to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class PanoramaUpdateEventProxy {

	// Constructor and destructor
	private long swigCPtr;

	protected boolean swigCMemOwn;

	public PanoramaUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public PanoramaUpdateEventProxy(ICaptureProxy panorama, int progress) {
		this(WelvavexSsiVisionJNI.new_PanoramaUpdateEventProxy(ICaptureProxy.getCPtr(panorama), panorama, progress), true);
	}

	public static long getCPtr(PanoramaUpdateEventProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_PanoramaUpdateEventProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if ((o instanceof PanoramaUpdateEventProxy))
			return ((PanoramaUpdateEventProxy) o).swigCPtr == this.swigCPtr;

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
	public ICaptureProxy getCapture() {
		// The returned capture wrapper does not own its native object, so deleting it leaves this
		// event intact.
		return new ICaptureProxy(WelvavexSsiVisionJNI.PanoramaUpdateEventProxy_getCapture(swigCPtr, this), false);
	}

	public int getImageIndex() {
		return WelvavexSsiVisionJNI.PanoramaUpdateEventProxy_getImageIndex(swigCPtr, this);
	}

}
