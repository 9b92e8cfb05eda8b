/*
 * Typed view for a sensor's name, reached from a base ISsiInterfaceProxy via getSsiSensorName,
 * which gives null when the returned handle is 0. getName and setName pass the string straight
 * through WelvavexSsiCommonJNI along with this handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSensorNameProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiSensorNameProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ISsiSensorNameProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiSensorNameProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiSensorNameProxy getSsiSensorName(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiSensorNameProxy_getSsiSensorName(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
		// The lookup result is non-owning, so deleting it never releases the underlying interface
		// object.
		return (cPtr == 0) ? null : new ISsiSensorNameProxy(cPtr, false);
	}

	public synchronized void delete() {
		// After delete this handle is 0, so any later getName or setName call passes 0 on to
		// WelvavexSsiCommonJNI.
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiSensorNameProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiSensorNameProxy) {
			return (((ISsiSensorNameProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public String getName() {
		return WelvavexSsiCommonJNI.ISsiSensorNameProxy_getName(this.swigCPtr, this);
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public void setName(String name) {
		WelvavexSsiCommonJNI.ISsiSensorNameProxy_setName(this.swigCPtr, this, name);
	}
}
