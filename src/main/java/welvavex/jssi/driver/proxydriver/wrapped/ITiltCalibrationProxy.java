/*
 * Wraps a native tilt calibration as a kind of calibration container. A static lookup turns a
 * container wrapper into a tilt-calibration wrapper. Only a wrapper built as owner calls the
 * native delete, and delete zeroes the pointer so it can safely be repeated.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITiltCalibrationProxy extends ICalibrationContainerProxy {
	private long swigCPtr;

	public ITiltCalibrationProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ITiltCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ITiltCalibrationProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ITiltCalibrationProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public static ITiltCalibrationProxy getTiltCalibration(ICalibrationContainerProxy obj) {
		// A null container becomes pointer 0 through getCPtr. A native result of 0 yields null,
		// and any other pointer gets a non-owning wrapper, so deleting the returned wrapper never
		// calls the native delete.
		long cPtr = WelvavexSsiCommonJNI.ITiltCalibrationProxy_getTiltCalibration(ICalibrationContainerProxy.getCPtr(obj), obj);
		return (cPtr == 0) ? null : new ITiltCalibrationProxy(cPtr, false);
	}

	public boolean equals(Object obj) {
	    boolean equal = false;
	    if (obj instanceof ITiltCalibrationProxy)
	        equal = (((ITiltCalibrationProxy)obj).swigCPtr == this.swigCPtr);
	    return equal;
	}

	public int hashCode() {
		return (int) swigCPtr;
	}
}
