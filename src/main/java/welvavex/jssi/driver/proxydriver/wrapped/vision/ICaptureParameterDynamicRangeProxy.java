/*
 * Wraps a native dynamic range image capture parameter and exposes the range as a
 * DynamicRangeProxy, converted to its integer value on the way in and back to an enum on the way
 * out. The superclass holds a converted view of the same native object, while this class keeps the
 * original address for its own calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterDynamicRangeProxy extends IImageCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterDynamicRangeProxy(long cPtr, boolean cMemoryOwn) {
		// The superclass receives the address converted to its own type, which need not equal
		// cPtr.
		super(WelvavexSsiVisionJNI.ICaptureParameterDynamicRangeProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterDynamicRangeProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterDynamicRangeProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// The inherited ownership flag is already false here when this level freed the object.
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterDynamicRangeProxy)
                && (((ICaptureParameterDynamicRangeProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	/**
	 * Maps the native integer back to the matching enum constant.
	 */
	public DynamicRangeProxy getDynamicRange() {
		return DynamicRangeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterDynamicRangeProxy_getDynamicRange(
				swigCPtr, this));
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setDynamicRange(DynamicRangeProxy dynamicRange) {
		// A null dynamicRange throws NullPointerException before the native call.
		WelvavexSsiVisionJNI.ICaptureParameterDynamicRangeProxy_setDynamicRange(swigCPtr, this, dynamicRange.swigValue());
	}
}
