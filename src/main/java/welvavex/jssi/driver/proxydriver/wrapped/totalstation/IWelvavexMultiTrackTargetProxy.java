/*
 * Wraps a native active multi-track target whose ID check mode can be read, tested, listed and
 * set. Each mode call passes this wrapper's pointer to native code and converts between the enum
 * proxy and its integer value. The constructor keeps the raw pointer and gives the upcast pointer
 * to the parent. delete frees the native object only when owned and then calls the parent's
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This class holds properties for the Welvavex Multi Track Target with active
 * electronics.
 */
public class IWelvavexMultiTrackTargetProxy extends IPrismIdTargetProxy {
	/**
	 * Pointer used by every mode call; after delete it is 0.
	 */
	private long swigCPtr;

	public IWelvavexMultiTrackTargetProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(IWelvavexMultiTrackTargetProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IWelvavexMultiTrackTargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public WelvavexMultiTrackCheckIdModeProxy getCheckIdMode() {
		// swigToEnum turns the native integer back into an enum constant.
		return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(
				WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_getCheckIdMode(swigCPtr, this));
	}

	public boolean isCheckIdModeSupported(WelvavexMultiTrackCheckIdModeProxy mode) {
		// A null mode throws NullPointerException at swigValue(), before native code is reached.
		return WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_isCheckIdModeSupported(swigCPtr, this,
				mode.swigValue());
	}

	public WelvavexMultiTrackCheckIdModeVector listSupportedCheckIdModes() {
		// The vector is wrapped with ownership, so it is responsible for freeing the native list
		// it receives.
		return new WelvavexMultiTrackCheckIdModeVector(
				WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_listSupportedCheckIdModes(swigCPtr, this), true);
	}

	public void setCheckIdMode(WelvavexMultiTrackCheckIdModeProxy mode) {
		// Only the mode's integer value crosses to native code.
		WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_setCheckIdMode(swigCPtr, this, mode.swigValue());
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only to the same class at the same native address; two deleted instances compare
		// equal, both holding 0.
		return obj instanceof IWelvavexMultiTrackTargetProxy && ((IWelvavexMultiTrackTargetProxy) obj).swigCPtr == swigCPtr;
	}

}
