package welvavex.jssi.driver.proxydriver.wrapped.vision;

/**
 * Wraps a native cap on video frame rate: the current maximum is read and set as a FrameRateProxy
 * enum, single rates can be tested for support, and the supported rates come back as an owned
 * vector. Enum values cross the native boundary as integers via swigValue and swigToEnum.
 */
public class ICaptureParameterFrameRateMaximumProxy extends IVideoCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterFrameRateMaximumProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_SWIGUpcast(cPtr), cMemoryOwn);
		// Base class holds the upcast address; this class keeps cPtr for its own native methods.
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterFrameRateMaximumProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterFrameRateMaximumProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Runs after this level has cleared the shared ownership flag and its address.
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterFrameRateMaximumProxy)
                && (((ICaptureParameterFrameRateMaximumProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public FrameRateProxy getFrameRateMaximum() {
		return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_getFrameRateMaximum(
				swigCPtr, this));
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean isSupported(FrameRateProxy frameRate) {
		// A null frameRate throws NullPointerException from swigValue.
		return WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_isSupported(swigCPtr, this, frameRate.swigValue());
	}

	public FrameRateVector listSupportedFrameRates() {
		// true gives the vector ownership of the native list returned by the call.
		return new FrameRateVector(
				WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_listSupportedFrameRates(swigCPtr, this), true);
	}

	public void setFrameRateMaximum(FrameRateProxy frameRate) {
		// Sends the enum's integer value; a null argument fails before reaching native code.
		WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_setFrameRateMaximum(swigCPtr, this, frameRate.swigValue());
	}
}
