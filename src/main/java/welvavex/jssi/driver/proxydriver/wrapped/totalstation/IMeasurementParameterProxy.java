/*
 * Base wrapper for native measurement parameters. It holds the native pointer and the ownership
 * flag that every subclass shares. It reports the parameter's type as an enum. Its static helpers
 * ask the native side to convert a base parameter into a specific kind (angle, distance, distance
 * precision, EDM timeout, mode or point list) and wrap the result. A typical path is to read
 * getMeasurementParameterType and then call the matching helper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterProxy {
	/**
	 * Shared with every subclass. Whichever delete clears it first prevents any further native
	 * free of the same object.
	 */
	protected boolean swigCMemOwn;
	/**
	 * For a subclass instance this holds the upcast address passed into super, which is kept
	 * separately from the subclass's own pointer.
	 */
	private long swigCPtr;
	
	public IMeasurementParameterProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementParameterProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		// Once zeroed, every later delete, including the one from finalize, skips both branches.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementParameterProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	public MeasurementParameterTypeProxy getMeasurementParameterType() {
		return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI
				.IMeasurementParameterProxy_getMeasurementParameterType(swigCPtr, this));
	}
	
	/**
	 * A null base becomes address 0 through getCPtr. A zero result, for example when the parameter
	 * is of another kind, is returned as null.
	 */
	public static IMeasurementParameterAngleProxy getMeasurementParameterAngle(IMeasurementParameterProxy base) {
		long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterAngle(getCPtr(base),
				base);
		// The wrapper does not own its object (false), so it must not outlive base. Deleting it
		// never frees the native parameter.
		return (cPtr == 0) ? null : new IMeasurementParameterAngleProxy(cPtr, false);
	}
	
	public static IMeasurementParameterDistanceProxy getMeasurementParameterDistance(IMeasurementParameterProxy base) {
		long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterDistance(
				getCPtr(base), base);
		// Each call builds a new wrapper. Repeated calls on the same base give distinct Java
		// objects that are equal under equals.
		return (cPtr == 0) ? null : new IMeasurementParameterDistanceProxy(cPtr, false);
	}
	
	public static IMeasurementParameterDistancePrecisionProxy getMeasurementParameterDistancePrecision(
			IMeasurementParameterProxy base) {
		long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterDistancePrecision(
				getCPtr(base), base);
		return (cPtr == 0) ? null : new IMeasurementParameterDistancePrecisionProxy(cPtr, false);
	}
	
	public static IMeasurementParameterEdmTimeoutProxy getMeasurementParameterEdmTimeout(IMeasurementParameterProxy base) {
		long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterEdmTimeout(
				getCPtr(base), base);
		return (cPtr == 0) ? null : new IMeasurementParameterEdmTimeoutProxy(cPtr, false);
	}
	
	public static IMeasurementParameterModeProxy getMeasurementParameterMode(IMeasurementParameterProxy base) {
		long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterMode(getCPtr(base),
				base);
		return (cPtr == 0) ? null : new IMeasurementParameterModeProxy(cPtr, false);
	}
	
	public static IMeasurementParameterPointListProxy getMeasurementParameterPointList(IMeasurementParameterProxy base) {
		long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterPointList(
				getCPtr(base), base);
		return (cPtr == 0) ? null : new IMeasurementParameterPointListProxy(cPtr, false);
	}
	
	/**
	 * An instance of any subclass passes the instanceof test, but the comparison uses this class's
	 * private pointer, which is the upcast address.
	 */
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementParameterProxy)
			equal = ((IMeasurementParameterProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
