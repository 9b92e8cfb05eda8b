/*
 * Typed power interface, reached from a base ISsiInterfaceProxy through getSsiPower, which yields
 * null for handle 0. It lists power sources as an owning vector and returns the current source as
 * a non-owning wrapper. It also adds or removes listeners for changes of the current source,
 * passing each listener's handle along with the listener itself.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiPowerProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiPowerProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ISsiPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiPowerProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiPowerProxy getSsiPower(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiPowerProxy_getSsiPower(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
		return (cPtr == 0) ? null : new ISsiPowerProxy(cPtr, false);
	}

	/**
	 * A null listener is passed on as handle 0 together with the null reference.
	 */
	public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListenerProxy listener) {
		WelvavexSsiCommonJNI.ISsiPowerProxy_addCurrentPowerSourceChangedListener(this.swigCPtr, this,
				ICurrentPowerSourceChangedListenerProxy.getCPtr(listener), listener);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiPowerProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		// Runs after this class's own release, so the base handle is zeroed as well.
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiPowerProxy) {
			return (((ISsiPowerProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public IPowerSourceProxy getCurrentPowersource() {
		// Non-owning: deleting the returned wrapper only zeroes its handle and does not call a
		// release function.
		return new IPowerSourceProxy(WelvavexSsiCommonJNI.ISsiPowerProxy_getCurrentPowersource(this.swigCPtr, this), false);
	}

	public IPowerSourceVector getPowerSources() {
		return new IPowerSourceVector(WelvavexSsiCommonJNI.ISsiPowerProxy_getPowerSources(this.swigCPtr, this), true);
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListenerProxy listener) {
		WelvavexSsiCommonJNI.ISsiPowerProxy_removeCurrentPowerSourceChangedListener(this.swigCPtr, this,
				ICurrentPowerSourceChangedListenerProxy.getCPtr(listener), listener);
	}
}
