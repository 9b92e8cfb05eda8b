/*
 * Exposes a native point-list measurement parameter. The list of spherical 3D points can be
 * fetched and replaced through the JNI bridge, with the same pointer and ownership handling as the
 * other parameter wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterPointListProxy extends IMeasurementParameterProxy {
	private long swigCPtr;
	
	public IMeasurementParameterPointListProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IMeasurementParameterPointListProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(IMeasurementParameterPointListProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public void finalize() {
		delete();
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IMeasurementParameterPointListProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	/**
	 * Each call wraps a fresh native vector and owns it (true), so the caller's wrapper frees that
	 * vector when it is deleted.
	 */
	public Spherical3DPointVector getPointList() {
		return new Spherical3DPointVector(WelvavexSsiTotalStationJNI.IMeasurementParameterPointListProxy_getPointList(
				swigCPtr, this), true);
	}
	
	public void setPointList(Spherical3DPointVector arg0) {
		// The vector's native address is passed together with the Java object. A null arg0 yields
		// address 0 from getCPtr rather than a Java exception.
		WelvavexSsiTotalStationJNI.IMeasurementParameterPointListProxy_setPointList(swigCPtr, this, Spherical3DPointVector.getCPtr(arg0), arg0);
		return;
	}
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IMeasurementParameterPointListProxy)
			equal = ((IMeasurementParameterPointListProxy) obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	public int hashCode() {
		return (int) swigCPtr;
	}
	
}
