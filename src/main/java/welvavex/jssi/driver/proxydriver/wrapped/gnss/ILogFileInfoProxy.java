/*
 * Gives Java access to receiver file information taken from a native file log entry. It is the
 * only getter among these wrappers that hands the caller ownership of the returned native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFileInfoProxy extends ILogInfoProxy {
	private long swigCPtr;

	public ILogFileInfoProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogFileInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogFileInfoProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogFileInfoProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogFileInfoProxy)
			equal = (((ILogFileInfoProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public ReceiverFileInfoProxy getReceiverFileInfo() {
		// The true flag makes the returned wrapper own its native object, so deleting or
		// finalizing it frees that memory. Each call builds a new Java wrapper that claims
		// ownership.
		return new ReceiverFileInfoProxy(WelvavexSsiGnssJNI.ILogFileInfoProxy_getReceiverFileInfo(swigCPtr, this), true);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

}
