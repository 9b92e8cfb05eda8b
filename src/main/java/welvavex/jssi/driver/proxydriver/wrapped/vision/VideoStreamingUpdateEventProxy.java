/*
 * Wraps a native video streaming update event, built from an image capture, as a pointer handle
 * plus an ownership flag. delete() frees the event only when this wrapper owns it, and it zeroes
 * the handle either way. Equality and hash compare only the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class VideoStreamingUpdateEventProxy {

	// Constructor and destructor
	private long swigCPtr;

	protected boolean swigCMemOwn;

	public VideoStreamingUpdateEventProxy(long cPtr,	boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public VideoStreamingUpdateEventProxy(IImageCaptureProxy value) {
		this(WelvavexSsiVisionJNI.new_VideoStreamingUpdateEventProxy(IImageCaptureProxy.getCPtr(value), value), true);
	}

	public static long getCPtr(VideoStreamingUpdateEventProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_VideoStreamingUpdateEventProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if ((o instanceof VideoStreamingUpdateEventProxy))
			return ((VideoStreamingUpdateEventProxy) o).swigCPtr == this.swigCPtr;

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
	public IImageCaptureProxy getImageCapture() {
		// The returned image capture wrapper does not own its native object and depends on this
		// event still being alive.
		return new IImageCaptureProxy(WelvavexSsiVisionJNI.VideoStreamingUpdateEventProxy_getImageCapture(swigCPtr, this), false);
	}

}
