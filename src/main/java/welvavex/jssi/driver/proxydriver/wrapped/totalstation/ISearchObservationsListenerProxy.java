/*
 * Java side of a native observation-search listener that native code can call back into. The
 * no-argument constructor creates and owns a native listener, then connects it to this object, so
 * native calls reach observationSearch and any override of it in a subclass. The two-argument
 * constructor only wraps an existing pointer. Ownership can be moved between the Java and native
 * sides with swigReleaseOwnership and swigTakeOwnership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchObservationsListenerProxy {
	  private long swigCPtr;
	protected boolean	swigCMemOwn;

	public ISearchObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ISearchObservationsListenerProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public ISearchObservationsListenerProxy() {
		this(WelvavexSsiTotalStationJNI.new_ISearchObservationsListenerProxy(), true);
		// Must come after this(...) has stored the pointer, since it passes swigCPtr and
		// swigCMemOwn to link the native listener to this Java object.
		WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_ISearchObservationsListenerProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ISearchObservationsListenerProxy)
			equal = ((ISearchObservationsListenerProxy)obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	public void finalize() {
		delete();
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	public void observationSearch(SearchObservationsEventProxy e) {
		// The event's pointer comes from SearchObservationsEventProxy.getCPtr, and e itself is
		// passed alongside it.
		WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_observationSearch(swigCPtr, this, SearchObservationsEventProxy.getCPtr(e), e);
	}

	public void swigDirectorDisconnect() {
		// Clearing the flag first makes delete only zero the pointer, so the native listener is
		// not freed.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// After the release, delete and finalize no longer free the native listener, and the
		// native side is told of the change.
		WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		// Makes this proxy responsible again for freeing the native listener in delete or
		// finalize.
		swigCMemOwn = true;
		WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_change_ownership(this, swigCPtr, true);
	}

}
