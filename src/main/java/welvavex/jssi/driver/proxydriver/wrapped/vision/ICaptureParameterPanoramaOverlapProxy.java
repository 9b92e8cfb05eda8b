/*
 * Wraps a native panorama overlap parameter whose overlap is read and written as an int. The
 * superclass holds an upcast view of the same object, and delete frees this level when owned
 * before calling the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterPanoramaOverlapProxy extends IPanoramicCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterPanoramaOverlapProxy(long cPtr, boolean cMemoryOwn) {
		// Superclass receives the converted address; cPtr is kept for this class's calls.
		super(WelvavexSsiVisionJNI.ICaptureParameterPanoramaOverlapProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterPanoramaOverlapProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterPanoramaOverlapProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The inherited ownership flag is cleared above, before the superclass runs.
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterPanoramaOverlapProxy)
                && (((ICaptureParameterPanoramaOverlapProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public int getOverlap() {
		// Returns the native integer as is.
		return WelvavexSsiVisionJNI.ICaptureParameterPanoramaOverlapProxy_getOverlap(swigCPtr, this);
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setOverlap(int overlap) {
		// The value is forwarded unchanged; no range is enforced here.
		WelvavexSsiVisionJNI.ICaptureParameterPanoramaOverlapProxy_setOverlap(swigCPtr, this, overlap);
	}
}
