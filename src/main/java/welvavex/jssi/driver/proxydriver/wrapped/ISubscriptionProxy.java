/*
 * Wraps a native subscription held by a long pointer and exposes its start, end, option text and
 * type through JNI calls. The native delete runs only if this wrapper was built as owner. Because
 * delete zeroes the pointer after the first pass, it can run more than once, whether called
 * directly or from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISubscriptionProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public ISubscriptionProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(ISubscriptionProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISubscriptionProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public long getEnd() {
		return WelvavexSsiCommonJNI.ISubscriptionProxy_getEnd(swigCPtr, this);
	}

	public String getOption() {
		return WelvavexSsiCommonJNI.ISubscriptionProxy_getOption(swigCPtr, this);
	}

	public long getStart() {
		return WelvavexSsiCommonJNI.ISubscriptionProxy_getStart(swigCPtr, this);
	}

	public SubscriptionTypeProxy getSubscriptionType() {
		// The native call returns the type as an int, and swigToEnum maps it back to the matching
		// SubscriptionTypeProxy constant.
		return SubscriptionTypeProxy
				.swigToEnum(WelvavexSsiCommonJNI.ISubscriptionProxy_getSubscriptionType(swigCPtr, this));
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ISubscriptionProxy)
			equal = (((ISubscriptionProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int) swigCPtr;
	}
}
