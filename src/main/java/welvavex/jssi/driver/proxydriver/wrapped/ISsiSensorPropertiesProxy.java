/*
 * Typed view that looks up single sensor properties by SensorPropertyTypeProxy, obtained from a
 * base ISsiInterfaceProxy by getSsiSensorProperties. Both that lookup and getProperty return null
 * for handle 0. Both also hand back non-owning wrappers, so deleting those wrappers never calls a
 * release function.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSensorPropertiesProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiSensorPropertiesProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiSensorPropertiesProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiSensorPropertiesProxy getSsiSensorProperties(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getSsiSensorProperties(ISsiInterfaceProxy.getCPtr(ssiInterface),
				ssiInterface);
		return (cPtr == 0) ? null : new ISsiSensorPropertiesProxy(cPtr, false);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiSensorPropertiesProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		// Equality is by handle alone: two wrappers from separate getSsiSensorProperties calls are
		// equal whenever the same handle comes back.
		if (obj instanceof ISsiSensorPropertiesProxy) {
			return (((ISsiSensorPropertiesProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public ISensorPropertyProxy getProperty(SensorPropertyTypeProxy propertyType) {
		// A null propertyType throws NullPointerException at swigValue, before any call is made.
		long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getProperty(this.swigCPtr, this, propertyType.swigValue());
		return (cPtr == 0) ? null : new ISensorPropertyProxy(cPtr, false);
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}
}
