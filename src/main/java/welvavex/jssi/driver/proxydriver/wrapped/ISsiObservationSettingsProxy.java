/*
 * Typed view of an interface for observation parameters, obtained from a base ISsiInterfaceProxy
 * by getSsiObservationSettings, which returns null when WelvavexSsiCommonJNI yields handle 0. The
 * class keeps its own handle while the base keeps the upcast one, and delete releases through this
 * class before clearing the base. Parameters are created one by one, gathered in an
 * ObservationParameterVector and passed back through setObservationParameters.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiObservationSettingsProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiObservationSettingsProxy(long cPtr, boolean cMemoryOwn) {
		// super() must run first, so the base's upcast handle is computed inline from the same
		// cPtr.
		super(WelvavexSsiCommonJNI.ISsiObservationSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiObservationSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiObservationSettingsProxy getSsiObservationSettings(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiObservationSettingsProxy_getSsiObservationSettings(ISsiInterfaceProxy.getCPtr(ssiInterface),
				ssiInterface);
		return (cPtr == 0) ? null : new ISsiObservationSettingsProxy(cPtr, false);
	}

	public IObservationParameterProxy createObservationParameter(ObservationParameterTypeProxy type) {
		long cPtr = WelvavexSsiCommonJNI.ISsiObservationSettingsProxy_createObservationParameter(this.swigCPtr, this, type.swigValue());
		// The new parameter is owned by the returned wrapper, so it is released when that wrapper
		// is deleted or finalized.
		return (cPtr == 0) ? null : new IObservationParameterProxy(cPtr, true);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				// Clearing the shared flag here means super.delete only zeroes the base handle and
				// does not release the object a second time.
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiObservationSettingsProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiObservationSettingsProxy) {
			return (((ISsiObservationSettingsProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public ObservationParameterVector getObservationParameters() {
		return new ObservationParameterVector(WelvavexSsiCommonJNI.ISsiObservationSettingsProxy_getObservationParameters(this.swigCPtr,
				this), true);
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public ObservationParameterTypeVector listSupportedObservationParameterTypes() {
		return new ObservationParameterTypeVector(
				WelvavexSsiCommonJNI.ISsiObservationSettingsProxy_listSupportedObservationParameterTypes(this.swigCPtr, this), true);
	}

	public void setObservationParameters(ObservationParameterVector observationParameters) {
		WelvavexSsiCommonJNI.ISsiObservationSettingsProxy_setObservationParameters(this.swigCPtr, this,
				ObservationParameterVector.getCPtr(observationParameters), observationParameters);
	}
}
