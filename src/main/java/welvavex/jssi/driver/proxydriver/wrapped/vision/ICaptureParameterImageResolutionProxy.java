/*
 * Wraps a native image resolution capture parameter, exposing the current resolution as a
 * ResolutionProxy enum along with a support check and the list of supported resolutions. Enum
 * values are passed to native code as integers and mapped back with swigToEnum; this level frees
 * its own native address before deferring to the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterImageResolutionProxy extends IImageCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterImageResolutionProxy(long cPtr, boolean cMemoryOwn) {
		// The superclass stores the upcast address while this class keeps cPtr for its own calls.
		super(WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterImageResolutionProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterImageResolutionProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Called even when this wrapper did not own the native object, so the superclass can also
		// drop its address.
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterImageResolutionProxy)
                && (((ICaptureParameterImageResolutionProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public ResolutionProxy getResolution() {
		// The integer from native code is mapped to the matching ResolutionProxy constant.
		return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_getResolution(
				swigCPtr, this));
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean isSupported(ResolutionProxy resolution) {
		// A null resolution throws NullPointerException from swigValue.
		return WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_isSupported(swigCPtr, this, resolution.swigValue());
	}

	public ResolutionVector listSupportedResolutions() {
		// Owned vector: freeing it releases the native list.
		return new ResolutionVector(
				WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_listSupportedResolutions(swigCPtr, this), true);
	}

	public void setResolution(ResolutionProxy resolution) {
		// Passes the enum's integer value to native code.
		WelvavexSsiVisionJNI.ICaptureParameterImageResolutionProxy_setResolution(swigCPtr, this, resolution.swigValue());
	}
}
