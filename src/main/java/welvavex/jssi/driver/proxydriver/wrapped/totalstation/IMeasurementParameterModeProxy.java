/*
 * Exposes a native measurement-mode parameter. Java code can query the current mode, set it, test
 * whether a mode is supported and list all supported modes. Enum values cross the JNI boundary as
 * ints: swigValue converts one going in and swigToEnum converts one coming back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterModeProxy extends IMeasurementParameterProxy {
	private long swigCPtr;
	
	public IMeasurementParameterModeProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementParameterModeProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementParameterModeProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	/**
	 * The argument must be non-null: arg0.swigValue() is evaluated before the native call, so null
	 * throws a NullPointerException.
	 */
	public boolean isMeasurementModeSupported(MeasurementModeProxy arg0) {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_isMeasurementModeSupported(swigCPtr, this,
				arg0.swigValue());
	}
	
	/**
	 * The native int is mapped back to a MeasurementModeProxy constant by swigToEnum.
	 */
	public MeasurementModeProxy getMode() {
		return MeasurementModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_getMode(
				swigCPtr, this));
	}
	
	/**
	 * The returned vector wrapper is built with ownership true, so deleting or finalizing it frees
	 * the native list. This differs from the non-owning parameter wrappers.
	 */
	public MeasurementModeVector listSupportedMeasurementModes() {
		return new MeasurementModeVector(
				WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_listSupportedMeasurementModes(swigCPtr, this),
				true);
	}
	
	/**
	 * As with isMeasurementModeSupported, a null mode fails in Java before reaching native code.
	 */
	public void setMode(MeasurementModeProxy arg0) {
		WelvavexSsiTotalStationJNI.IMeasurementParameterModeProxy_setMode(swigCPtr, this, arg0.swigValue());
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementParameterModeProxy)
			equal = ((IMeasurementParameterModeProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
