/*
 * Exposes a native distance-precision measurement parameter to Java: its standard deviation can be
 * read and set, and its lower and upper limits read. Each accessor passes the stored native
 * pointer and this wrapper to the JNI bridge. The constructor hands an upcast pointer to the base
 * wrapper and keeps the original here. delete releases the native object, then lets the base clear
 * its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterDistancePrecisionProxy extends IMeasurementParameterProxy {
	/**
	 * Native address of the distance-precision object. It is zero once delete has run.
	 */
	private long swigCPtr;
	
	public IMeasurementParameterDistancePrecisionProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementParameterDistancePrecisionProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			// The ownership flag is inherited from the base wrapper. Clearing it before the native
			// delete makes a repeat delete or a later finalize do nothing. It also keeps
			// super.delete from freeing the same object a second time through the upcast pointer.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementParameterDistancePrecisionProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	public double getStandardDeviationMinLimit() {
		return WelvavexSsiTotalStationJNI
				.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMinLimit(swigCPtr, this);
	}
	
	public double getStandardDeviationMaxLimit() {
		return WelvavexSsiTotalStationJNI
				.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMaxLimit(swigCPtr, this);
	}
	
	public double getStandardDeviation() {
		return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviation(swigCPtr,
				this);
	}
	
	public void setStandardDeviation(double arg0) {
		WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_setStandardDeviation(swigCPtr, this, arg0);
	}
	
	/**
	 * Identity is the native address, so two wrappers around one native object count as equal.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementParameterDistancePrecisionProxy)
			equal = ((IMeasurementParameterDistancePrecisionProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	/**
	 * The cast keeps only the low 32 bits of the address, which matches equals because equal
	 * pointers give equal hashes.
	 */
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
