/*
 * Exposes a native distance measurement parameter, a slope distance and a tolerance, as getters
 * and setters that forward the stored native pointer to the JNI bridge. The base wrapper receives
 * the upcast pointer and shares the ownership flag. delete frees this level first and then calls
 * the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterDistanceProxy extends IMeasurementParameterProxy {
	private long swigCPtr;
	
	public IMeasurementParameterDistanceProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IMeasurementParameterDistanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementParameterDistanceProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Clearing the flag here means the base delete that follows only zeroes its pointer,
			// so the native object is freed exactly once.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementParameterDistanceProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	public double getSlopeDistance() {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterDistanceProxy_getSlopeDistance(swigCPtr, this);
	}
	
	public double getTolerance() {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterDistanceProxy_getTolerance(swigCPtr, this);
	}
	
	public void setSlopeDistance(double arg0) {
		WelvavexSsiTotalStationJNI.IMeasurementParameterDistanceProxy_setSlopeDistance(swigCPtr, this, arg0);
	}
	
	public void setTolerance(double arg0) {
		WelvavexSsiTotalStationJNI.IMeasurementParameterDistanceProxy_setTolerance(swigCPtr, this, arg0);
	}
	
	/**
	 * Compares native addresses, not field values: two wrappers with equal distances but different
	 * native objects are not equal.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementParameterDistanceProxy)
			equal = ((IMeasurementParameterDistanceProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
