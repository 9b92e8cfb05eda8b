/*
 * Wraps a native panorama exposure mode object by its address, exposing the current mode as a
 * PanoramaExposureModeProxy enum, a per-mode support check and an owned vector of supported modes.
 * It has no superclass, so delete handles the single address and ownership flag alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterPanoramaExposureModeProxy {
	/**
	 * True if this wrapper must free the native object.
	 */
	protected boolean swigCMemOwn;
	/**
	 * Native address; reset to zero by delete.
	 */
	private long swigCPtr;

	public ICaptureParameterPanoramaExposureModeProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Null wrappers map to address 0.
	 */
	public static long getCPtr(ICaptureParameterPanoramaExposureModeProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Only the owning wrapper calls the native delete; both cases zero the address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterPanoramaExposureModeProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

    /**
     * Equality rests only on the native address, matching hashCode.
     */
    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterPanoramaExposureModeProxy)
                && (((ICaptureParameterPanoramaExposureModeProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public PanoramaExposureModeProxy getExposureMode() {
		// Converts the native integer into the enum constant.
		return PanoramaExposureModeProxy.swigToEnum(WelvavexSsiVisionJNI
				.ICaptureParameterPanoramaExposureModeProxy_getExposureMode(swigCPtr, this));
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean isSupported(PanoramaExposureModeProxy exposureMode) {
		// A null exposureMode throws NullPointerException before the call.
		return WelvavexSsiVisionJNI.ICaptureParameterPanoramaExposureModeProxy_isSupported(swigCPtr, this,
				exposureMode.swigValue());
	}

	public PanoramaExposureModeVector listSupportedExposureModes() {
		// The vector owns the native list and frees it on its own delete.
		return new PanoramaExposureModeVector(
				WelvavexSsiVisionJNI.ICaptureParameterPanoramaExposureModeProxy_listSupportedExposureModes(swigCPtr, this),
				true);
	}

	public void setExposureMode(PanoramaExposureModeProxy exposureMode) {
		// Sends the mode's integer value to native code.
		WelvavexSsiVisionJNI.ICaptureParameterPanoramaExposureModeProxy_setExposureMode(swigCPtr, this, exposureMode.swigValue());
	}
}
