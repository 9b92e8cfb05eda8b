/*
 * Java handle for a native object with a target lock mode, reached through
 * WelvavexSsiTotalStationJNI calls that take the stored pointer. The constructor passes an upcast
 * pointer up the IPrismAdvancedTargetProxy chain and keeps the original pointer itself. Lock modes
 * cross JNI as ints, converted with swigValue and swigToEnum. Call delete when done with the
 * object, or finalize calls it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrism360DegreeTargetProxy extends IPrismAdvancedTargetProxy {
	private long swigCPtr;
	
	public IPrism360DegreeTargetProxy(long cPtr, boolean cMemoryOwn) {
		// Each superclass receives the address converted by the upcast call for its own type,
		// while swigCPtr keeps the address for this type.
		super(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(IPrism360DegreeTargetProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	@SuppressWarnings("deprecation")
    public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Clearing the flag before super.delete() means ancestors that test the same flag
				// skip their own native delete, so only this level's destructor frees the object.
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IPrism360DegreeTargetProxy(swigCPtr);
			}
			// Zeroing makes a second delete, such as finalize after an explicit call, do nothing
			// at this level.
			swigCPtr = 0;
		}
		super.delete();
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IPrism360DegreeTargetProxy)
			equal = ((IPrism360DegreeTargetProxy)obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public void finalize() {
		delete();
	}
	
	public Prism360DegreeTargetLockModeProxy getTargetLockMode() {
		return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_getTargetLockMode(swigCPtr, this));
	}
	
	@Override
	public int hashCode() {
		// Keeps the low 32 bits of the address, so 0x100000010 gives 16; equal addresses give
		// equal hashes, as equals requires.
		return (int)swigCPtr;
	}

	public boolean isTargetLockModeSupported(Prism360DegreeTargetLockModeProxy targetLockMode) {
		return WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_isTargetLockModeSupported(swigCPtr, this, targetLockMode.swigValue());
	}

	public Prism360DegreeTargetLockModeVector listSupportedTargetLockModes() {
		// The true flag makes the returned vector own its native storage, which is freed when that
		// vector is deleted or finalized.
		return new Prism360DegreeTargetLockModeVector(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_listSupportedTargetLockModes(swigCPtr, this), true);
	}

	public void setTargetLockMode(Prism360DegreeTargetLockModeProxy targetLockMode) {
		WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_setTargetLockMode(swigCPtr, this, targetLockMode.swigValue());
	}
}
