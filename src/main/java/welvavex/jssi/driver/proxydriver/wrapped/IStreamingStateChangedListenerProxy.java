/*
 * Listener whose streamingStateChanged call is forwarded through WelvavexSsiCommonJNI. The
 * no-argument constructor creates an owned object and links its handle to this Java instance. The
 * two-argument constructor only wraps an existing handle. Ownership can move either way with
 * swigReleaseOwnership and swigTakeOwnership, which update the flag here and report the change
 * over WelvavexSsiCommonJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStreamingStateChangedListenerProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public IStreamingStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public IStreamingStateChangedListenerProxy() {
		this(WelvavexSsiCommonJNI.new_IStreamingStateChangedListenerProxy(), true);
		// Runs after this(...) has stored the handle and the flag, because both values are read
		// here.
		WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
	}

	public static long getCPtr(IStreamingStateChangedListenerProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_IStreamingStateChangedListenerProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof IStreamingStateChangedListenerProxy) {
			return (((IStreamingStateChangedListenerProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public void streamingStateChanged(StreamingStateChangedEventProxy streamingStateEvent) {
		WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_streamingStateChanged(this.swigCPtr, this,
				StreamingStateChangedEventProxy.getCPtr(streamingStateEvent), streamingStateEvent);
	}

	public void swigDirectorDisconnect() {
		// Clearing the flag first makes delete zero the handle without calling the release
		// function.
		this.swigCMemOwn = false;
		this.delete();
	}

	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		// The local flag is set to match the state that is reported, so a later delete will not
		// release an object this wrapper no longer owns.
		WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_change_ownership(this, this.swigCPtr, false);
	}

	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_change_ownership(this, this.swigCPtr, true);
	}
}
