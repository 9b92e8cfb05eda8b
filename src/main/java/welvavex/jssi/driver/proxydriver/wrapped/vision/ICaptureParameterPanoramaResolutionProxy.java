/*
 * Wraps a native panorama resolution parameter that is read and set as a PanoramaResolutionProxy
 * enum, can test a resolution for support, and lists supported resolutions in an owned vector. It
 * keeps its own address for native calls while the superclass holds the upcast one, and delete
 * frees this level before deferring upward.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterPanoramaResolutionProxy extends IPanoramicCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterPanoramaResolutionProxy(long cPtr, boolean cMemoryOwn) {
		// The upcast address may differ from cPtr, so both are kept.
		super(WelvavexSsiVisionJNI.ICaptureParameterPanoramaResolutionProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterPanoramaResolutionProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterPanoramaResolutionProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Runs whether or not this level owned the object, so the superclass can also drop its
		// address.
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterPanoramaResolutionProxy)
                && (((ICaptureParameterPanoramaResolutionProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public PanoramaResolutionProxy getResolution() {
		// Maps the native integer to a PanoramaResolutionProxy constant.
		return PanoramaResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterPanoramaResolutionProxy_getResolution(
				swigCPtr, this));
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean isSupported(PanoramaResolutionProxy resolution) {
		// A null resolution throws NullPointerException from swigValue.
		return WelvavexSsiVisionJNI.ICaptureParameterPanoramaResolutionProxy_isSupported(swigCPtr, this, resolution.swigValue());
	}

	public PanoramaResolutionVector listSupportedResolutions() {
		// true passes ownership of the returned list to the vector wrapper.
		return new PanoramaResolutionVector(
				WelvavexSsiVisionJNI.ICaptureParameterPanoramaResolutionProxy_listSupportedResolutions(swigCPtr, this), true);
	}

	public void setResolution(PanoramaResolutionProxy resolution) {
		// Only the enum's integer value reaches native code.
		WelvavexSsiVisionJNI.ICaptureParameterPanoramaResolutionProxy_setResolution(swigCPtr, this, resolution.swigValue());
	}
}
