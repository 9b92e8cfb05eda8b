/*
 * Wraps a native optical zoom object by its address: the zoom is set and read as an integer step,
 * the step count is reported, and getMagnification gives the magnification for a given step.
 * Native memory is freed only by an owning wrapper, through delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterOpticalZoomProxy {
	/**
	 * Cleared before the native delete so repeated delete calls never free twice.
	 */
	protected boolean swigCMemOwn;
	/**
	 * Zero after delete, which makes later delete calls do nothing.
	 */
	private long swigCPtr;

	public ICaptureParameterOpticalZoomProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterOpticalZoomProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterOpticalZoomProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterOpticalZoomProxy)
                && (((ICaptureParameterOpticalZoomProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	/**
	 * The step index is passed to native code unchanged; no range check happens here.
	 */
	public double getMagnification(int step) {
		return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getMagnification(swigCPtr, this, step);
	}

	/**
	 * Comes straight from native code; pairs with getMagnification to list each step's
	 * magnification.
	 */
	public int getNumberOfSteps() {
		return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getNumberOfSteps(swigCPtr, this);
	}

	public int getZoomStep() {
		return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getZoomStep(swigCPtr, this);
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * The step is forwarded as given; any bounds rule is left to native code.
	 */
	public void setZoomStep(int step) {
		WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_setZoomStep(swigCPtr, this, step);
	}
}
