/*
 * Java handle for a native prism target with state and working-mode calls, each made through
 * WelvavexSsiTotalStationJNI with the stored pointer. It sits between IPrismTargetProxy and the
 * 360-degree, ID and foil-sticker proxies, and each level keeps its own pointer field. A delete
 * runs from the subclass down to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismAdvancedTargetProxy extends IPrismTargetProxy {
	private long swigCPtr;

	public IPrismAdvancedTargetProxy(long cPtr, boolean cMemoryOwn) {
		// IPrismTargetProxy gets the address converted for its type, while swigCPtr keeps the one
		// for this type.
		super(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(IPrismAdvancedTargetProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@SuppressWarnings("deprecation")
    public synchronized void delete() {
		if (swigCPtr != 0) {
			// When reached from a subclass's delete, the flag is already false, so this level only
			// zeroes its pointer.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IPrismAdvancedTargetProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IPrismAdvancedTargetProxy)
			equal = ((IPrismAdvancedTargetProxy)obj).swigCPtr == this.swigCPtr;
		return equal;
	}
	
	@Override
	public void finalize() {
		delete();
	}

	public TargetStateProxy getState() {
		return TargetStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_getState(swigCPtr, this));
	}

	public WorkingModeProxy getWorkingMode() {
		return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_getWorkingMode(swigCPtr, this));
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}
	
	public boolean isWorkingModeSupported(WorkingModeProxy workingMode) {
		// The enum crosses JNI as its int from swigValue, so a null workingMode throws
		// NullPointerException before the native call.
		return WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_isWorkingModeSupported(swigCPtr, this, workingMode.swigValue());
	}

	public WorkingModeVector listSupportedWorkingModes() {
		// The true flag gives the returned WorkingModeVector ownership of the native list, so
		// deleting that vector frees it.
		return new WorkingModeVector(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_listSupportedWorkingModes(swigCPtr, this), true);
	}

	public void setWorkingMode(WorkingModeProxy workingMode) {
		WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_setWorkingMode(swigCPtr, this, workingMode.swigValue());
	}
}
