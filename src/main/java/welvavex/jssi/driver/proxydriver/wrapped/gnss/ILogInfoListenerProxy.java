/*
 * Connects native log-info update callbacks with Java. The no-argument constructor creates a
 * native listener, takes ownership of it and director-connects it, so native callbacks can reach
 * this Java object and its overrides of onLogInfoUpdate. The ownership methods keep the Java flag
 * and the native side in step, and this root class's delete has no base class to forward to.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogInfoListenerProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public ILogInfoListenerProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public ILogInfoListenerProxy() {
		this(WelvavexSsiGnssJNI.new_ILogInfoListenerProxy(), true);
		// Connecting must come after the this(...) call, because it reads the swigCPtr and
		// swigCMemOwn that call sets.
		WelvavexSsiGnssJNI.ILogInfoListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public static long getCPtr(ILogInfoListenerProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogInfoListenerProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogInfoListenerProxy)
			equal = (((ILogInfoListenerProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	public void onLogInfoUpdate(LogInfoUpdateProxy newInfo) {
		// A null newInfo is sent to native code as pointer 0.
		WelvavexSsiGnssJNI.ILogInfoListenerProxy_onLogInfoUpdate(swigCPtr, this, LogInfoUpdateProxy.getCPtr(newInfo),
				newInfo);
	}

	public void swigDirectorDisconnect() {
		// Clearing ownership first means delete only drops the pointer and does not free the
		// native listener.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// After release, delete and finalize no longer free the native listener.
		WelvavexSsiGnssJNI.ILogInfoListenerProxy_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		// Ownership is restored on both sides, so a later delete frees the native listener again.
		swigCMemOwn = true;
		WelvavexSsiGnssJNI.ILogInfoListenerProxy_change_ownership(this, swigCPtr, true);
	}

}
